/*
 * Shows a month calendar grid of solar and lunar dates for one person. The user can move between
 * months, pick a date and open day screens for the chosen day. Each navigation path sets
 * selectedPosition and calls loadMonth, which stores year and month, rebuilds the day list into
 * YueLiAdapter and refreshes the title and lunar date text. selectedPosition indexes the adapter,
 * so it counts the seven header cells; -1 means no choice yet, and updateDateText replaces it with
 * a default. Months are kept 1-based and converted to 0-based only for Calendar and
 * DatePickerDialog.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.BaseYunChengFragment;
import oms.mmc.fortunetelling.independent.ziwei.DailyYunChengActivity;
import oms.mmc.fortunetelling.independent.ziwei.LiuRiActivity;
import oms.mmc.fortunetelling.independent.ziwei.MainPopupHelper;
import oms.mmc.fortunetelling.independent.ziwei.view.YueLiGridView;
import oms.mmc.numerology.CalendarUtils;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.Log;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 月历。显示阳历日期和农历日期。
 */
public class YueLiFragment extends BaseYunChengFragment 
	implements DatePickerDialog.OnDateSetListener, View.OnClickListener, AdapterView.OnItemClickListener {
	private DatePickerDialog datePickerDialog;
	/**
	 * Grid position of the chosen day, header cells included; -1 until updateDateText or a tap
	 * sets it.
	 */
	private int selectedPosition = -1;
	private TextView dateText;
	private YueLiGridView gridView;
	private YueLiAdapter adapter;
	/**
	 * Today's date, captured once in onCreate and never reassigned; YueLiAdapter reads these to
	 * highlight the current day.
	 */
	int todayYear;
	int todayMonth;
	int currentDay;
	private int year;
	/**
	 * The 1-based month on screen; package-visible because YueLiAdapter compares each cell's month
	 * against it.
	 */
	int month;
	private Button dateSelectButton;
	private String personId;

	private void openLiuRi() {
		// Starts LiuRiActivity for the selected day with personId and its 1-based solar date;
		// nothing happens while no day is selected.
		if(selectedPosition != -1){
			DayItem item = adapter.getDay(selectedPosition);
			Intent intent = new Intent(getActivity(), LiuRiActivity.class);
			Bundle bundle = LiuRiActivity.buildArgs(personId, item.solarYear, item.solarMonth, item.solarDay);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	private void openDailyYunCheng() {
		if(selectedPosition != -1){
			DayItem item = adapter.getDay(selectedPosition);
			Intent intent = new Intent(getActivity(), DailyYunChengActivity.class);
			Bundle bundle = DailyYunChengActivity.buildArgs(personId, item.solarYear, item.solarMonth, item.solarDay);
			intent.putExtras(bundle);
			startActivity(intent);			
		}
	}

	private void goToToday() {
		selectedPosition = -1;
		loadMonth(todayYear, todayMonth);
	}

	@SuppressLint("NewApi")
	private void showDatePicker() {
		if (datePickerDialog == null) {
			// Created lazily at the 1st of the shown month; DatePickerDialog takes a 0-based
			// month, hence month - 1.
			datePickerDialog = new DatePickerDialog(getActivity(), this, year, month - 1, 1);
			if(CommonUtils.isHoneycombOrLater()){
				// On Honeycomb or later the picker is limited to 1 January 1901 through 31
				// December 2048 (Calendar months 0 and 11), the same range onDateSet checks.
				Calendar c = Calendar.getInstance();
				c.set(2048, 11, 31, 0, 0, 0);
				long max = c.getTimeInMillis();
				c.set(1901, 0, 1, 0, 0, 0);
				long min = c.getTimeInMillis();
				
				DatePicker picker = datePickerDialog.getDatePicker();
				picker.setMaxDate(max);
				picker.setMinDate(min);
			}
		}else{
			// On later shows the dialog jumps to the selected day. getDay gives null below
			// position 7, including -1, so the dialog then keeps its last date and only a debug
			// line is logged.
			DayItem item = adapter.getDay(selectedPosition);
			if(item != null){
				datePickerDialog.updateDate(item.solarYear,item.solarMonth - 1 ,item.solarDay);
			}else{
				if (Log.debugEnabled) {
					Log.debug("--->yuelidata == null : " + selectedPosition );
				}
			}
		}
		datePickerDialog.show();
	}

	private void prevMonth() {
		int month = this.month - 1;
		int year = this.year;
		// January wraps to December of the previous year; the selection is cleared so the new
		// month gets a default.
		if (month == 0) {
			month = 12;
			year--;
		}
		selectedPosition = -1;
		loadMonth(year, month);
	}

	private void nextMonth() {
		int month = this.month + 1;
		int year = this.year;
		// December rolls over to January of the next year.
		if (month > 12) {
			month = 1;
			year++;
		}
		selectedPosition = -1;
		loadMonth(year, month);
	}

	private void updateDateText() {
		// Skipped until onViewCreated has set the grid and date text view.
		if (gridView != null) {
			int selectedPosition = this.selectedPosition;
			// With no selection, the default is today's cell when today's month is shown,
			// otherwise the 1st: offset + 7 headers + (day - 1). For example, a month starting on
			// Wednesday (offset 3) with today the 15th gives 3 + 7 + 14 = 24.
			if (selectedPosition == -1) {
				selectedPosition = calcWeekdayOffset(year, month);
				if (year == todayYear&&
						month == todayMonth) {
					selectedPosition += 7;
					selectedPosition += currentDay - 1;
				} else {
					selectedPosition += 7;
				}
				this.selectedPosition = selectedPosition;
			}
			gridView.setSelectedIndex(selectedPosition);
			DayItem item = adapter.getDay(selectedPosition);
			if(item != null){
				String y = getString(R.string.oms_mmc_year);
				String m = getString(R.string.oms_mmc_month);
				String d = getString(R.string.oms_mmc_day);

				// Builds two lines: the lunar year, month and day names, then the cyclical year,
				// month and day, each followed by its unit string.
				StringBuilder sb = new StringBuilder();
				sb.append(item.lunar.getLunarYear());
				sb.append(y);
				sb.append(Lunar.getLunarMonthString(getActivity(), item.lunar));
				sb.append(Lunar.getLunarDayString(getActivity(), item.lunar));
				sb.append("\n");
				sb.append(Lunar.getCyclicalString(getActivity(), item.lunar.getCyclicalYear())).append(y);
				sb.append(Lunar.getCyclicalString(getActivity(), item.lunar.getCyclicalMonth())).append(m);
				sb.append(Lunar.getCyclicalString(getActivity(), item.lunar.getCyclicalDay())).append(d);
				dateText.setText(sb);				
			}
		}
	}

	private void updateTitle() {
		// The button is null before onViewCreated, so the loadMonth call from onCreate only fills
		// the adapter; the title is drawn later from onViewCreated.
		if (dateSelectButton != null) {
			updateDateText();
			String date = getString(R.string.ziwei_plug_yueli_date_format, year, month);
			dateSelectButton.setText(date);
		}
	}

	private int calcWeekdayOffset(int year, int month) {
		// Returns the column (Sunday = 0) of the 1st of a 1-based month. Only the day of week is
		// read, so the time fields left from getInstance don't affect the result.
		Calendar c = Calendar.getInstance();
		c.set(year, month - 1, 1);
		return weekdayToIndex(c.get(Calendar.DAY_OF_WEEK));
	}

	public static Bundle newArguments(String personId) {
		// onCreate reads this key through getArguments() with no null check, so the fragment must
		// be given these arguments.
		Bundle args = new Bundle();
		args.putString("person_id_key", personId);
		return args;
	}

	private void loadMonth(int year, int month) {
		// The month is stored first because updateTitle and the adapter's colouring read year and
		// month.
		this.year = year;
		this.month = month;
		List<DayItem> days = buildMonthDays(year, month);
		adapter.setDays(days);
		updateTitle();
	}

	private int weekdayToIndex(int weekday) {
		int index = 0;
		// Maps Calendar day constants to grid columns, Sunday as 0 through Saturday as 6; any
		// other value falls to 0.
		switch (weekday) {
		case Calendar.MONDAY:
			index = 1;
			break;
		case Calendar.TUESDAY:
			index = 2;
			break;
		case Calendar.WEDNESDAY:
			index = 3;
			break;
		case Calendar.THURSDAY:
			index = 4;
			break;
		case Calendar.FRIDAY:
			index = 5;
			break;
		case Calendar.SATURDAY:
			index = 6;
			break;
		case Calendar.SUNDAY:
			index = 0;
			break;
		}
		return index;
	}

	private List<DayItem> buildMonthDays(int year, int month) {
		String[] lunarDays = getResources().getStringArray(R.array.oms_mmc_lunar_day);
		List<DayItem> days = new ArrayList<DayItem>();
		Calendar c = Calendar.getInstance();
		// clear() drops the current time so only the date and hour set next are used.
		c.clear();
		c.set(year, month - 1, 1, 2, 0, 0);
		int monthDays = c.getActualMaximum(Calendar.DATE);
		int offset = weekdayToIndex(c.get(Calendar.DAY_OF_WEEK));
		// Steps back offset days so the first cell is the Sunday on or before the 1st; the leading
		// cells hold days of the previous month.
		c.add(Calendar.DATE, offset * -1);

		// Five rows suffice unless the month spills past 35 cells. For example, 31 days starting
		// on Friday (offset 5) gives 36, so six rows (42 cells) are built.
		final int cellNum = (monthDays + offset) > 35 ? 42 : 35;
		for (int position = 0; position < cellNum; position++) {
			int weekday = weekdayToIndex(c.get(Calendar.DAY_OF_WEEK));
			DayItem item = new DayItem(this);

			final Lunar lunarDate = CalendarUtils.toLunar(c);

			item.solarText = String.valueOf(lunarDate.getSolarDay());

			// The first lunar day shows the lunar month name; other days index lunarDays with day
			// - 1.
			if (lunarDate.getLunarDay() == 1) {
				item.lunarText = Lunar.getLunarMonthString(getActivity(), lunarDate);
			} else {
				item.lunarText = lunarDays[lunarDate.getLunarDay() - 1];
			}
			item.solarYear = lunarDate.getSolarYear();
			// The +1 makes solarMonth 1-based, matching month and the comparisons in onItemClick
			// and YueLiAdapter.
			item.solarMonth = lunarDate.getSolarMonth() + 1;
			item.solarDay = lunarDate.getSolarDay();
			// Columns 0 and 6 are Sunday and Saturday.
			item.isWeekend = weekday == 0 || weekday == 6;
			item.lunar = lunarDate;
			c.add(Calendar.DATE, 1);
			days.add(item);
		}
		return days;
	}

	@Override
	public String getPageName() {
		return "ziwei_yueli";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		personId = getArguments().getString("person_id_key");
		adapter = new YueLiAdapter(this, getActivity());
		Calendar c = Calendar.getInstance();
		todayYear = c.get(Calendar.YEAR);
		todayMonth = c.get(Calendar.MONTH) + 1;
		currentDay = c.get(Calendar.DAY_OF_MONTH);
		// Runs before the views exist and fills the adapter for today's month; title and selection
		// are applied in onViewCreated.
		loadMonth(todayYear, todayMonth);
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ziwei_plug_yueli_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		dateSelectButton = (Button) view.findViewById(R.id.yueli_date_select_button);
		dateSelectButton.setOnClickListener(this);
		
		dateText = (TextView) view.findViewById(R.id.yueli_date_text);

		view.findViewById(R.id.yueli_paipan_button).setOnClickListener(this);
		view.findViewById(R.id.yueli_yuncheng_button).setOnClickListener(this);
		view.findViewById(R.id.yueli_next_button).setOnClickListener(this);
		view.findViewById(R.id.yueli_prev_button).setOnClickListener(this);
		view.findViewById(R.id.yueli_today_button).setOnClickListener(this);
		// Each cell fades in over 30 ms in random order when the grid lays out its children.
		Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
		animation.setDuration(30);
		LayoutAnimationController lac = new LayoutAnimationController(animation);
		lac.setOrder(LayoutAnimationController.ORDER_RANDOM);
		lac.setDelay(1);
		gridView = (YueLiGridView) view.findViewById(R.id.yueli_gridview);
		gridView.setLayoutAnimation(lac);
		gridView.setOnItemClickListener(this);
		gridView.setIconResource(R.drawable.ziwei_plug_yueli_select_item);
		gridView.setAdapter(adapter);
		// With the button and grid now in place, draws the title and the default selection for the
		// month loaded in onCreate.
		updateTitle();
	}

	@Override
	protected void setTitle(TextView tView) {
		tView.setText(R.string.ziwei_plug_yueli_title);
	}

	@Override
	protected void setupTopBar(MMCTopBarView v) {
		super.setupTopBar(v);
		MainPopupHelper.showMainPopup(getActivity(), v, getUiProvider());
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.yueli_next_button) {
			nextMonth();
		} else if (id == R.id.yueli_prev_button) {
			prevMonth();
		} else if (id == R.id.yueli_date_select_button) {
			showDatePicker();
		} else if (id == R.id.yueli_today_button) {
			goToToday();
		} else if (id == R.id.yueli_yuncheng_button) {
			openDailyYunCheng();
		} else if (id == R.id.yueli_paipan_button){
			openLiuRi();
		}
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Rejects years outside the picker's 1901 to 2048 range and leaves the calendar unchanged.
		if (year > 2048||year < 1901) {
			Log.debug("年份越界了!");
		} else {
			if (Log.debugEnabled) {
				Log.debug("选择日期:" + year + ":" + (monthOfYear + 1) + ":" + dayOfMonth);	
			}
			// The chosen day's position is set before loadMonth so updateDateText keeps it instead
			// of applying the default; monthOfYear is 0-based.
			selectedPosition = calcWeekdayOffset(year, monthOfYear + 1) + 7 + dayOfMonth - 1;
			loadMonth(year, monthOfYear + 1);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header cells (below 7) and repeat taps on the selected cell are ignored.
		if (position >= 7&&
				this.selectedPosition != position) {
			DayItem item = adapter.getDay(position);
			// A leading or trailing cell from a neighbouring month switches to that month and
			// reselects the same date at its position in the new grid.
			if (item.solarMonth != month) {
				this.selectedPosition = calcWeekdayOffset(item.solarYear,item.solarMonth) + 7 + item.solarDay - 1;
				loadMonth(item.solarYear, item.solarMonth);
				gridView.setSelectedIndex(selectedPosition);
			} else {
				this.selectedPosition = position;
				gridView.setSelectedIndex(selectedPosition);
				updateDateText();
			}
		}
	}
}
