/*
 * Shows the analysis of one person's yearly (liunian) ziwei chart as tabbed pages. onCreate reads
 * the person id and year from the intent extras and builds the natal chart data, then the yearly
 * chart from it. It hands that chart to the pager adapter and attaches the tab strip to the view
 * pager. loadStars turns a tab position into a palace and collects that palace's main-star ids
 * 0–13, falling back to the opposite palace when there are none, and passes them to
 * YearlyStarLoader. loadStars and getChart rebuild the chart from chartData and year if the field
 * is null.
 */
package oms.mmc.fortunetelling.independent.ziwei;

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
import oms.mmc.fortunetelling.independent.ziwei.analysis.LiuNianDetailFragment;
import oms.mmc.fortunetelling.independent.ziwei.data.StarInfo;
import oms.mmc.fortunetelling.independent.ziwei.data.YearlyStarLoader;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Chart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.util.Log;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 查看流年详情页
 *
 */
public class LiuNianDetailActivity2015 extends BaseMMCFragmentActivity {
	private int year;
	private String personId;
	
	private LiuNian2015PagerAdapter adapter;
	private Chart chart;
	private ChartData chartData;

	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;

	/**
	 * The keys written here must match the ones onCreate reads back; year is a plain int, and a
	 * missing one would come back as 0 from getInt.
	 */
	public static Bundle buildArgs(String personId, int year) {
		Bundle args = new Bundle();
		args.putString("person_id_key", personId);
		args.putInt("year", year);
		return args;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziwei_plug_activity_liunian_detail);
		setAdEnabled(!PayPrefs.isHeideAd(this));
		
		// The intent must carry the extras built by buildArgs.
		Bundle args = getIntent().getExtras();
		year = args.getInt("year");
		personId = args.getString("person_id_key");

		PersonInfo p = PersonProvider.getPerson(getActivity(), personId);
		chartData = ZiweiChartFactory.getInstance(getActivity()).createChart(getActivity(), p.getLunar(), p.getGender());
		// The yearly chart is derived from the natal chartData and must exist before the adapter
		// below, which receives it.
		chart = ZiweiChartFactory.getInstance(getActivity()).createLiuNianFortune(chartData, year);
		
		adapter = new LiuNian2015PagerAdapter(this, getActivity(), getSupportFragmentManager(), chart);
		
		// initViews sets the adapter on the pager, so it has to run after the adapter is built.
		initViews();
		
		showGuide();
	}

	final void share() {
        MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.ziwei_plug_share);
        mp.setOnCompletionListener(new LiuNian2015MediaCompletionListener(this));
        mp.start();
        Toast.makeText(getActivity(), R.string.ziwei_plug_app_share_tips, Toast.LENGTH_SHORT).show();
        
        // The share work runs in LiuNian2015ShareRunnable on a new thread, while the sound and
        // toast run on the calling thread.
        Thread t = new Thread(new LiuNian2015ShareRunnable(this));
        t.start();
    }
	
	private void showGuide() {
		GuideDialogFragment.showIfFirstTime(getActivity(), getSupportFragmentManager(), "liunianpanalysis_setup2.0.6", 
				GuideDialogFragment.GROUP_5, false);
	}

	@Override
	protected void setupTitle(TextView titleView) {
		// Reads the year straight from the intent extras rather than the year field, so the title
		// does not depend on onCreate having stored it.
		titleView.setText(getString(R.string.ziwei_plug_liunian_detail_title,getIntent().getExtras().getInt("year")));
	}
	
	public List<StarInfo> loadStars(int liunianPos) {
		if (chart == null) {
			chart = ZiweiChartFactory.getInstance(getActivity()).createLiuNianFortune(chartData, year);
		}
		
		// Maps the tab position to a palace index in the yearly chart.
		final int liunianGong = LiuNianDetailFragment.getGongIndex(chart, liunianPos);
		Palace liunianPalace = chart.getPalace(liunianGong);
		
		
		Log.info("2015LiuNian pos:"+liunianPos+"   宫名："+liunianPalace.getName()+"size:"+liunianPalace.getStars().size());
		
		Integer[] stars = toStarIds(liunianPalace);
		// A palace with no main stars borrows the stars of the palace six places across on the
		// 12-palace ring, e.g. index 9 gives 15, wrapped to 3.
		boolean isKong = stars.length <= 0;
		if (isKong) {
			int xinliunianGong = ZiweiChartFactory.wrapModulo(liunianGong + 6, 12);
			Palace duiGongPalace = chart.getPalace(xinliunianGong);
			stars = toStarIds(duiGongPalace);
		}
		// Gets the star texts for this tab from the position and the chosen main-star ids; the ids
		// may still be empty if the opposite palace has none either.
		return new YearlyStarLoader(this).loadYearlyStars(liunianPos,stars);
	}
	
	@Override
	protected void setupBottomBar(MMCBottomBarView bar) {
		MainPopupHelper.addShareButton(getActivity(), getTopBarView(), new LiuNian2015ClickListener(this));
	}
	
	/**
	 * 将宫中的星装换为主星的ID
	 * 
	 * @param gong
	 *            某一个宫数据
	 * @return 宫中主星IDs
	 */
	public Integer[] toStarIds(Palace gong) {
		// Collections.sort reorders the list returned by getStars in place, so the ids come out in
		// the Star ordering.
		List<Star> stars = gong.getStars();
		List<Integer> zhuxings = new ArrayList<Integer>();
		Collections.sort(stars);

		int id = -1;
		for (Star star : stars) {
			id = star.getId();
			// Only ids 0 to 13 inclusive count as main stars; a palace with none of them yields an
			// empty array.
			if (id >= 0 && id <= 13) {
				zhuxings.add(id);
			}
		}
		return zhuxings.toArray(new Integer[] {});
	}

	public void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager_layout);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding_layout);
		
		tabStrip.setIndicatorDrawableResource(R.drawable.ziwei_plug_top_item_indicator);
		tabStrip.setUnderlineHeight(0);
		tabStrip.setDividerPadding(3);
		tabStrip.setDividerColor(Color.BLACK);

		// The adapter is set before the tab strip is attached, because the strip builds its tabs
		// from the pager's adapter.
		viewPager.setAdapter(adapter);
		tabStrip.setViewPager(viewPager);
	}

	public Chart getChart() {
		// Rebuilds the yearly chart from chartData and year if the field was cleared.
		if (chart == null) {
			chart = ZiweiChartFactory.getInstance(getActivity()).createLiuNianFortune(
					chartData, year);
		}
		return chart;
	}
}
