/*
 * Shows one person's chart analysis as a row of swipeable pages with a tab strip, plus share, tips
 * and payment hooks. onCreate reads the person id, opening position and flag from the intent
 * extras, loads the person and chart, wires the pay provider, builds the adapter and views, fills
 * the tip and content tables, then adds one page per entry of a position resource array. Positions
 * pass through gongIndexMap in both directions, so page indexes and position values differ. The
 * static fragmentCache and the share executor's future are cleared and cancelled in onDestroy.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.fortunetelling.independent.ziwei.analysis.DaShiAnalysisFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.GuideDialogFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.MingPanAnalysisFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.provider.ProductsCallback;
import oms.mmc.fortunetelling.independent.ziwei.provider.ZiweiPayProvider;
import oms.mmc.util.Log;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;
import oms.mmc.ziwei.shuimo.libray.R;

public class MingPanAnalysisDetailActivity extends BaseMMCFragmentActivity {
    /**
     * Holds the future of the latest task given to submitTask; each new submit overwrites it, so
     * onDestroy can cancel only the most recent one.
     */
    public Future<?> shareFuture;
    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Filled by loadTips with five arrays in a fixed order; getTips reads them back by index 0 to
     * 4.
     */
    public List<String[]> tips = new ArrayList<String[]>();
    public ProductsCallback providerListener;
    /**
     * Holds each value 0 to 12 exactly once; mapGongPosition returns the slot where a value sits,
     * so the mapping is one-to-one over that range.
     */
    static final int[] gongIndexMap = {0, 1, 2, 3, 7, 5, 8, 4, 6, 10, 9, 11, 12};
    public String[] resultTitles;
    private PersonInfo person;
    private String personId;
    private ChartData chart;
    private MingPanPagerAdapter pagerAdapter;
    ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private ZiweiPayProvider providerHelper;

    public MingPanAnalysisDetailActivity() {
        providerListener = new MingPanDataListener(this);
    }

    /**
     * Static, so it is shared by every instance of this activity; keys are page positions as
     * strings, and onDestroy empties it.
     */
    static Map<String, Fragment> fragmentCache = new HashMap<String, Fragment>();

    /**
     * Builds the same "android:switcher:<viewId>:<id>" form that FragmentPagerAdapter uses to tag
     * its fragments.
     */
    private static String makeFragmentTag(int resId, long id) {
        return "android:switcher:" + resId + ":" + id;
    }

    /**
     * 返回宫位在显示顺序中的下标，找不到时原样返回
     */
    static int mapGongPosition(int position) {
        // Linear search of the table, e.g. value 7 is found at slot 4 and value 4 at slot 7.
        for (int index = 0; index < gongIndexMap.length; index++) {
            if (gongIndexMap[index] == position) {
                return index;
            }
        }
        // Values outside the table come back unchanged, e.g. 13 returns 13.
        return position;
    }

    /**
     * Uses the same three keys that onCreate reads from the intent extras.
     */
    public static Bundle createArgs(int index, String personId, boolean isExchange) {
        Bundle args = new Bundle();
        args.putString("personid", personId);
        args.putInt("position", index);
        args.putBoolean("isflg", isExchange);
        return args;
    }

    final void share() {
        // Plays the share sound, shows a toast, then starts the screenshot work.
        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.ziwei_plug_share);
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
        mediaPlayer.start();
        Toast.makeText(getActivity(), R.string.ziwei_plug_app_share_tips, Toast.LENGTH_SHORT).show();
        // Runs on a fresh thread rather than the executor, so shareFuture does not track or cancel
        // it.
        new Thread(new ShareScreenshotTask(this)).start();
    }

    private void showGuide() {
        GuideDialogFragment.showIfFirstTime(getActivity(), getSupportFragmentManager(), "mingpan_analysis_setup2.0.6", GuideDialogFragment.GROUP_3, false);
    }

    @Override
    protected void setupTitle(TextView titleTextView) {
        super.setupTitle(titleTextView);
        titleTextView.setText(getString(R.string.ziwei_plug_top_title, person.getName()));
    }

    public void submitTask(Runnable task) {
        // Any earlier future is dropped here without being cancelled.
        shareFuture = executor.submit(task);
    }

    @Override
    protected void setupBottomBar(MMCBottomBarView bottomBarView) {
        MainPopupHelper.addShareButton(getActivity(), getTopBarView(), new ShareClickListener(this));
    }

    public String[] getTips(int gongPosition) {
        // Position 4 goes straight to slot 4; others are mapped first, e.g. 7 also maps to 4 and 0
        // to 3 map to themselves. Only positions whose result is below 5 have an entry.
        return (4 == gongPosition) ? tips.get(4) : tips.get(mapGongPosition(gongPosition));
    }

    public PersonInfo loadPerson(String personId) {
        return PersonProvider.getPerson(getActivity(), personId);
    }

    private List<String[]> contents = new ArrayList<String[]>();

    public String[] getContents(int gongPosition) {
        // Same lookup as getTips, applied to the contents table.
        return (4 == gongPosition) ? contents.get(4) : contents.get(mapGongPosition(gongPosition));
    }

    public String[] getResultParts(int position) {
        // Splits the title at each '#'; position must be a valid index into resultTitles.
        return resultTitles[position].split("#");
    }

    public void reloadPerson() {
        // Fetches a fresh PersonInfo by id instead of reusing the one loaded in onCreate, then
        // opens the pay dialog with it.
        PersonInfo loadedPerson = PersonProvider.getPerson(getActivity(), personId);
        providerHelper.showPayDialog(getActivity(), loadedPerson);
    }

    public void loadTips() {
        Resources resources = getResources();
        // The order of these adds fixes the indexes 0 to 4 that getTips and getContents rely on;
        // both lists must keep the same order.
        tips.add(resources.getStringArray(R.array.ziwei_pay_tips_hunyin));
        tips.add(resources.getStringArray(R.array.ziwei_pay_tips_shiyue));
        tips.add(resources.getStringArray(R.array.ziwei_pay_tips_caiyun));
        tips.add(resources.getStringArray(R.array.ziwei_pay_tips_jiankang));
        tips.add(resources.getStringArray(R.array.ziwei_pay_tip_dashi));
        contents.add(resources.getStringArray(R.array.ziwei_pay_content_hunyin));
        contents.add(resources.getStringArray(R.array.ziwei_pay_content_shiyue));
        contents.add(resources.getStringArray(R.array.ziwei_pay_content_caiyun));
        contents.add(resources.getStringArray(R.array.ziwei_pay_content_jiankang));
        contents.add(resources.getStringArray(R.array.ziwei_pay_content_dashi));
    }

    /**
     * 按宫位顺序添加分析页面
     */
    public void setupPages() {
        // One pass per resource entry; the loop index also becomes the page's fragment tag id.
        int[] gongPositions = getResources().getIntArray(R.array.ziwei_plug_mingpan_menu_gong_position);
        for (int index = 0; index < gongPositions.length; ++index) {
            // The loop index is mapped through the table before it picks an entry, so pages come
            // out in the table's order rather than the resource order.
            int mapped = gongPositions[mapGongPosition(index)];
            // An entry of 13 adds no page; 12 adds the DaShi page only when fragmentCache has no
            // "12" entry.
            if (mapped == 12 || mapped == 13) {
                if (mapped == 12 && (fragmentCache.get(String.valueOf(12)) == null)) {
                    Bundle args = DaShiAnalysisFragment.newArguments(personId, "", true);
                    pagerAdapter.addPage(DaShiAnalysisFragment.class, args, makeFragmentTag(viewPager.getId(), index));
                }
            } else {
                Bundle args = MingPanAnalysisFragment.newArguments(personId, mapped, "");
                pagerAdapter.addPage(MingPanAnalysisFragment.class, args, makeFragmentTag(viewPager.getId(), index));
            }
        }

        // Bound only after every page is added, so the strip sees the full page set.
        tabStrip.setViewPager(viewPager);
    }

    public ChartData getChart() {
        // Lazily rebuilds the chart if it was cleared, taking the gender from a fresh load of the
        // person.
        if (chart == null) {
            chart = ZiweiChartFactory.getInstance(getActivity()).createChart(getActivity(), person.getLunar(), loadPerson(personId).getGender());
        }
        return chart;
    }

    public void removeCurrentPage() {
        // Drops the cache entry keyed by the current page index, then asks the adapter to refresh,
        // and turns ads off.
        fragmentCache.remove(String.valueOf(viewPager.getCurrentItem()));
        pagerAdapter.notifyDataSetChanged();
        setAdEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.debug("onActivityResult");
        // Passes every result to the pay provider, which owns the payment flow.
        providerHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        boolean shouldExchange = bundle.getBoolean("isflg");
        // When the flag is set, the window flags are replaced outright with fullscreen plus
        // layout-in-screen.
        if (shouldExchange) {
            getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        // Ads stay on unless the pay prefs say to hide them.
        setAdEnabled(!PayPrefs.isHeideAd(this));
        personId = bundle.getString("personid");
        person = PersonProvider.getPerson(getActivity(), personId);
        // The chart is built eagerly here, so getChart normally returns this instance.
        chart = ZiweiChartFactory.getInstance(getActivity()).createChart(getActivity(), person.getLunar(), person.getGender());
        int gongIndex = bundle.getInt("position");
        setContentView(R.layout.ziwei_plug_activity_liunian_detail);
        // The provider is initialised with the saved state and given the listener before any page
        // is built.
        providerHelper = (ZiweiPayProvider) getUiProvider().getPayUiManager(getActivity());
        providerHelper.init(savedInstanceState);
        providerHelper.setItemsListener(providerListener);
        // Created before initViews, which attaches it to the ViewPager.
        pagerAdapter = new MingPanPagerAdapter(this, getSupportFragmentManager());
        resultTitles = getResources().getStringArray(R.array.ziwei_plug_result_title);
        // Order matters: views must exist before setupPages binds the tab strip, and pages must
        // exist before setCurrentItem.
        initViews();
        loadTips();
        setupPages();
        showGuide();
        // Turns the position from the extras into a page index, e.g. 7 opens page 4.
        viewPager.setCurrentItem(mapGongPosition(gongIndex));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pay provider's items are cleared on teardown.
        providerHelper.clearItems();
        if (shareFuture != null) {
            // Interrupts the last submitted task if it is still running.
            shareFuture.cancel(true);
        }
        // Clears the static cache so the next instance starts with no cached fragments.
        fragmentCache.clear();
    }

    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_layout);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding_layout);
        tabStrip.setIndicatorDrawableResource(R.drawable.ziwei_plug_top_item_indicator);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setDividerPadding(3);
        tabStrip.setDividerColor(Color.BLACK);
        // The adapter is attached here; setupPages adds pages to it afterwards.
        viewPager.setAdapter(pagerAdapter);
        PageChangeListener pageChangeListener = new PageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }
}
