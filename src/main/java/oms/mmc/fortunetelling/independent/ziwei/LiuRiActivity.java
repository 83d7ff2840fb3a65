/*
 * Shows a person's daily (liuri) ziwei chart for one chosen day and steps a day back or forward
 * with buttons. onCreate builds the natal chart data and a Calendar from the extras, then
 * initViews creates the ChartPanel, binds it to the MingPanView and calls refreshDay. refreshDay
 * converts the calendar to a lunar date and sets the buttons by a year limit of 2048 and by the
 * day offset from birth. It then builds a yearly, monthly and daily chart through
 * ZiweiChartFactory. The calendar field is the shared state: onClick moves it, and refreshDay,
 * computeDayOffset and openDailyYunCheng read it.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.fortunetelling.independent.ziwei.chart.ChartPanel;
import oms.mmc.fortunetelling.independent.ziwei.chart.MingPanCallback;
import oms.mmc.fortunetelling.independent.ziwei.chart2.YearlyFortune;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.NatalChartInfo;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.numerology.CalendarUtils;
import oms.mmc.numerology.Lunar;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 【流日】流日紫微运程
 */
public class LiuRiActivity extends BaseMMCFragmentActivity implements View.OnClickListener {
	private Calendar calendar;
	private ChartData chartData;
	private PersonInfo person;

	private Button nextDayButton;
	private Button preDayButton;
	private Button yunchengDayButton;
	MingPanView mingPanView;
	ChartPanel chartPanel;
	View containerLayout;
	View buttonLayout;

	/**
	 * monthOfYear is 1-based here; onCreate subtracts 1 before setting it on a Calendar.
	 */
	public static Bundle buildArgs(String personKey, int year, int monthOfYear, int day) {
		Bundle args = new Bundle();
		args.putInt("year", year);
		args.putInt("monthOfYear", monthOfYear);
		args.putInt("day", day);
		args.putString("person_id_key", personKey);
		return args;
	}

	public static Bundle buildArgs(String personKey, Calendar c) {
		Bundle args = new Bundle();
		args.putInt("year", c.get(Calendar.YEAR));
		// Calendar.MONTH is 0-based, so 1 is added to match the 1-based month of the other
		// overload.
		args.putInt("monthOfYear", c.get(Calendar.MONTH) + 1);
		args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
		args.putString("person_id_key", personKey);
		return args;
	}

	private void openDailyYunCheng() {
		Intent intent = new Intent(getActivity(), DailyYunChengActivity.class);
		// Passes the day currently shown, not today.
		intent.putExtras(DailyYunChengActivity.buildArgs(person.getKey(), calendar));
		startActivity(intent);
	}

	private void refreshDay() {

		Lunar lunar = CalendarUtils.toLunar(calendar);

		yunchengDayButton.setText(getString(R.string.ziwei_plug_liuri_yuncheng, lunar.getSolarMonth() + 1, lunar.getSolarDay()));

		final int year = calendar.get(Calendar.YEAR);
		// Past 2048 no chart is built and only the back button stays, and the method returns
		// before any offset check. During 2048 itself the forward button is hidden but the chart
		// is still drawn, so stepping forward from 31 Dec 2047 reaches 1 Jan 2048 and stops there.
		if (year > 2048) {
			preDayButton.setVisibility(View.VISIBLE);

			nextDayButton.setVisibility(View.INVISIBLE);
			// The null is cast to NatalChartInfo to pick that setChartData overload.
			chartPanel.setChartData( (NatalChartInfo) null);
			return;
		} else if (year == 2048) {
			preDayButton.setVisibility(View.VISIBLE);
			nextDayButton.setVisibility(View.INVISIBLE);
		} else {
			nextDayButton.setVisibility(View.VISIBLE);
		}

		// A negative offset means a day before birth: the chart is cleared and the back button
		// hidden. At 0, the birth day, only the back button is hidden, so stepping can never go
		// before birth.
		int dayDiff = computeDayOffset();
		if (dayDiff < 0) {
			chartPanel.setChartData( (NatalChartInfo) null);
			preDayButton.setVisibility(View.INVISIBLE);
			return;
		} else if (dayDiff == 0) {
			preDayButton.setVisibility(View.INVISIBLE);
		} else {
			preDayButton.setVisibility(View.VISIBLE);
		}

		ZiweiChartFactory factory = ZiweiChartFactory.getInstance(getActivity());
		// The yearly chart uses the lunar year, so a January day before the lunar new year still
		// belongs to the previous lunar year.
		YearlyFortune yearChart = factory.createLiuNianFortune(chartData, lunar.getLunarYear());
		ZiweiChart dayChart = factory.createDayFortune(factory.createMonthFortune(yearChart, lunar), lunar);
		chartPanel.setChartData(dayChart);
	}

	/**
	 * 得到当前选日期与出生日期之间的相差的天
	 * 
	 * @return 相差天
	 */
	private int computeDayOffset() {
		// Day numbers come from integer division of epoch milliseconds by one day, 86,400,000 ms,
		// which fits in an int. For example, a day 10 days after birth gives 10.
		final long personBirthTime = person.getCalendar().getTimeInMillis();
		final long sDayTime = calendar.getTimeInMillis();
		final int DAY = 1000 * 60 * 60 * 24;
		int dayDiff = (int) (sDayTime / DAY - personBirthTime / DAY);

		// Near birth the division can land on either side of a day boundary, so offsets of -1, 0
		// or 1 are recomputed. The same day of month counts as 0; otherwise the sign of the raw
		// millisecond difference gives -1 or 1.
		if (Math.abs(dayDiff) <= 1) {
			if (person.getCalendar().get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
				// 相同的天
				dayDiff = 0;
			} else {
				long totalDiff = sDayTime - personBirthTime;
				if (totalDiff <= 0) {
					// 出生时间大，那么一定是前一天
					dayDiff = -1;
				} else {
					dayDiff = 1;
				}
			}
		}

		return dayDiff;
	}

	final void share() {
		MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.ziwei_plug_share);
		// The player is released when the sound finishes.
		mp.setOnCompletionListener(MediaPlayer::release);
		mp.start();

		// Share mode is set and the top bar hidden before LiuRiShareRunnable starts on its new
		// thread.
		chartPanel.setShareMode(true);
		showTopBar(false);

		Toast.makeText(getActivity(), R.string.ziwei_plug_app_share_tips, Toast.LENGTH_SHORT).show();

		Thread t = new Thread(new LiuRiShareRunnable(this));// 新建一个线程
		t.start();
	}

	/**
	 * Built with the field initializers and handed to chartPanel in initViews.
	 */
	private MingPanCallback callback = new LiuRiVisibilityListener(this);

	final void toggleTopBar() {
		// Shows the top bar when it is hidden or gone, and hides it when it is visible.
		final boolean show = getTopBarView().getVisibility() != View.VISIBLE;
		showTopBar(show);
	}

	@Override
	protected void setupTitle(TextView titleView) {
		titleView.setText(R.string.ziwei_plug_yueli_liuri_paipan);
	}

	@Override
	protected void setupTopBar(MMCTopBarView topbar) {
		MainPopupHelper.addShareButton(getActivity(), topbar, new LiuRiClickListener(this));
		// The top bar starts hidden; toggleTopBar shows it later.
		showTopBar(false);
	}

	public void initViews() {
		buttonLayout = findViewById(R.id.liuri_button_layout);
		yunchengDayButton = (Button) findViewById(R.id.yuncheng_day_btn);
		preDayButton = (Button) findViewById(R.id.pre_day_btn);
		nextDayButton = (Button) findViewById(R.id.next_day_btn);

		yunchengDayButton.setOnClickListener(LiuRiActivity.this);
		preDayButton.setOnClickListener(LiuRiActivity.this);
		nextDayButton.setOnClickListener(LiuRiActivity.this);

		containerLayout = findViewById(R.id.liuri_container_layout);
		mingPanView = (MingPanView) findViewById(R.id.liuri_view);

		// ChartPanel needs chartData and person, which onCreate sets before calling initViews.
		chartPanel = new ChartPanel(getActivity(), mingPanView, chartData, person);

		chartPanel.setCallback(callback);
		Resources res = getResources();
		chartPanel.setCenterBackground(res.getDrawable(R.drawable.ziwei_plug_mingpan_center_bg));

		chartPanel.setShareLogo(res.getDrawable(R.drawable.ziwei_plug_lingji_share_logo));
		chartPanel.setWatermark(res.getDrawable(R.drawable.ziwei_plug_watermark_logo));
		chartPanel.setHeaderColor(res.getColor(R.color.ziwei_plug_gong_name_bg_color));
		chartPanel.setGongLineColor(res.getColor(R.color.ziwei_plug_gong_line_color));
		chartPanel.setSanFangLineColor(res.getColor(R.color.ziwei_plug_gong_sanfangsizheng_line_color));
		chartPanel.setGongFocusColor(res.getColor(R.color.ziwei_plug_gong_bgfocus_color));
		chartPanel.setTitleColor(res.getColor(R.color.ziwei_plug_gong_sihua_bg_color));
		chartPanel.setPrimaryColor(getResources().getColor(R.color.ziwei_plug_gong_name_bg_color));
		mingPanView.setMingAdapter(chartPanel);
		mingPanView.getViewTreeObserver().addOnPreDrawListener(new LiuRiPreDrawListener(this));

		// refreshDay uses the buttons and chartPanel set up above, so it must come last.
		refreshDay();
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();

		if (id == R.id.pre_day_btn) {
			// Calendar.add rolls over month and year, e.g. 1 Mar minus one day gives the last day
			// of February.
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			refreshDay();
		} else if (id == R.id.next_day_btn) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			refreshDay();
		} else if (id == R.id.yuncheng_day_btn) {
			openDailyYunCheng();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 设置全屏的标志
		Window window = getActivity().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The flags are assigned, replacing any flags already in the attributes rather than adding
        // to them.
        attributes.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        
		setFullScreenStyle(true);
		setAdEnabled(false);
		setContentView(R.layout.ziwei_plug_liuri_fragment);

		Bundle args = getIntent().getExtras();
		String personId = args.getString("person_id_key");
		person = PersonProvider.getPerson(getActivity(), personId);
		chartData = ZiweiChartFactory.getInstance(getActivity()).createChart(getActivity(), person.getLunar(), person.getGender());

		Calendar cal = Calendar.getInstance();

		// A missing year, month or day falls back to today. The time is set to 01:00. Seconds and
		// milliseconds keep the current clock values.
		cal.set(args.getInt("year", cal.get(Calendar.YEAR)), args.getInt("monthOfYear", cal.get(Calendar.MONTH) + 1) - 1, args.getInt("day",
				cal.get(Calendar.DAY_OF_MONTH)), 1, 0);
		calendar = cal;

		// initViews runs after person, chartData and calendar are set, because it builds the panel
		// and draws the first day.
		initViews();
	}

}
