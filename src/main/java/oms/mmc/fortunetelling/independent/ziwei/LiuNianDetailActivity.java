/*
 * Shows the yearly fortune details for one person and year. onCreate reads the person id and year
 * from the extras that buildArgs creates, builds the birth chart and its yearly fortune chart, and
 * gives that chart to a pager adapter shown through a view pager with a tab strip. loadYearLists
 * turns the stars of a chart's life palace into star ids and loads detail entries for them,
 * choosing the entry loader by the chart's year. share plays a sound and starts a background share
 * runnable.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.fortunetelling.independent.ziwei.analysis.GuideDialogFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Chart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.fortunetelling.independent.ziwei.data.DetailItem;
import oms.mmc.fortunetelling.independent.ziwei.data.PalaceEntryLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.StarEntryLoader;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.util.Log;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 流年大运详细信息页面
 * 
 * 
 */
public class LiuNianDetailActivity extends BaseMMCFragmentActivity {
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private LiuNianPagerAdapter pagerAdapter;
    private int year;

    String personId;

    public static Bundle buildArgs(String id, int year) {
        Bundle args = new Bundle();
        args.putString("person_id_key", id);
        args.putInt("year", year);
        return args;
    }

    /**
     * 返回宫内星曜排序后序号在 0 到 13 之间的序号列表
     */
    private Integer[] toStarIds(Palace palace) {
        // Sorts the list that getStars returns by Star's own ordering and keeps the ids from 0 to
        // 13 in that order; for example, stars with ids 3, 15 and 7 give 3 and 7.
        List<Star> stars = palace.getStars();
        List<Integer> arr = new ArrayList<Integer>();
        Collections.sort(stars);

        for (Star star : stars) {
            int num = star.getId();
            if (num >= 0 && num <= 13) {
                arr.add(num);
            }
        }

        return arr.toArray(new Integer[] {});
    }

    /**
     * 播放音效并分享。
     */
    final void share() {
        // The completion listener receives this activity; the toast is shown before the share
        // thread starts.
        MediaPlayer oMediaPlayer = MediaPlayer.create(getActivity(), R.raw.ziwei_plug_share);
        oMediaPlayer.setOnCompletionListener(new LiuNianMediaCompletionListener(this));
        oMediaPlayer.start();
        Toast.makeText(getActivity(), R.string.ziwei_plug_app_share_tips, Toast.LENGTH_SHORT).show();
        new Thread(new LiuNianShareRunnable(this)).start();
    }

    /**
     * The guide for group 5 is shown only the first time, tracked by the given key string.
     */
    private void showGuide() {
        // 显示使用指南
        GuideDialogFragment.showIfFirstTime(getActivity(), getSupportFragmentManager(), "liunianpanalysis_setup2.0.6", GuideDialogFragment.GROUP_5, false);
    }

    @Override
    protected void setupTitle(TextView titleView) {
        Bundle args = getIntent().getExtras();
        int year = args.getInt("year");

        // The title shows the year taken from the intent extras.
        titleView.setText(getString(R.string.ziwei_plug_liunian_detail_title, year));
    }

    @Override
    protected void setupBottomBar(MMCBottomBarView bottomBar) {
        // Puts the share button on the top bar view, with LiuNianClickListener handling its
        // clicks.
        MainPopupHelper.addShareButton(getActivity(), getTopBarView(), new LiuNianClickListener(this));
    }

    public List<DetailItem>[] loadYearLists(Context context, Chart chart) {
        // The life palace index selects the palace whose stars decide which entries are loaded.
        int minggongIndex = chart.getMingGongIndex();
        Palace minggongPalace = chart.getPalace(minggongIndex);
        Integer[] starIds = toStarIds(minggongPalace);

        // isKong records that the opposite palace was used, and the loaders receive this
        // flag.
        boolean isKong = starIds.length <= 0;
        if (isKong) {// 为空时取对宫
            // With no star in the 0 to 13 range, the palace six positions further on, wrapped with
            // modulus 12, is used instead.
            starIds = toStarIds(chart.getPalace(ZiweiChartFactory.wrapModulo(minggongIndex + 6, 12)));
        }

        List[] lists = null;
        
        // A 2013 chart loads palace entries and a 2014 chart loads star entries; both loaders
        // receive isKong and the star ids.
        if (chart.getYear() == 2013) {
            lists = new PalaceEntryLoader(context).loadEntries(isKong, starIds);
        } else if (chart.getYear() == 2014) {
            lists = new StarEntryLoader(context).loadEntries(isKong, starIds);
        }
        
        // Each item is logged as title:content.
        for (int i = 0; i < lists.length; i++) {
            List<DetailItem> list = lists[i];

            for (int j = 0; j < list.size(); j++) {
                DetailItem item = list.get(j);
                Log.info(item.getTitle() + ":" + item.getContent());
            }
        }
        return lists;
    }

    public void initViewPager() {
        // The pager takes pagerAdapter here and the tab strip reads the pager, so onCreate must
        // create the adapter first.
        viewPager = (ViewPager) findViewById(R.id.viewpager_layout);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding_layout);
        tabStrip.setIndicatorDrawableResource(R.drawable.ziwei_plug_top_item_indicator);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setDividerPadding(3);
        tabStrip.setDividerColor(Color.BLACK);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziwei_plug_activity_liunian_detail);
        setAdEnabled(!PayPrefs.isHeideAd(this));

        Bundle args = getIntent().getExtras();
        // This year is passed to createLiuNianFortune and is also shown in the title.
        this.year = args.getInt("year");
        this.personId = args.getString("person_id_key");

        // 预先加载数据结构
        PersonInfo info = PersonProvider.getPerson(getActivity(), personId);

        ZiweiChartFactory factory = ZiweiChartFactory.getInstance(getActivity());

        // The birth chart is built from the person's lunar birth data and gender, and is then
        // turned into the yearly fortune for year.
        ChartData chartData = factory.createChart(
                getActivity(),
                info.getLunar(),
                info.getGender());

        Chart chart = factory.createLiuNianFortune(chartData, year);

        // pagerAdapter is created before initViewPager, which attaches it to the pager.
        pagerAdapter = new LiuNianPagerAdapter(this, getActivity(), getSupportFragmentManager(), chart);

        initViewPager();
        showGuide();
    }

}
