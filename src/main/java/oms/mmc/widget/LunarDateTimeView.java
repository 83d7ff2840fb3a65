package oms.mmc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import java.util.Calendar;
import java.util.List;

import com.nlf.calendar.I18n;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import oms.mmc.numerology.Lunar;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * Picks a birth date and 時辰 in the solar (公历) or the lunar (农历) calendar: year, month, day
 * and 時辰 pickers, the calendar choice, and a confirm button that tells the listener. Switching
 * the calendar shows the same day in the other one. The lunar months of a year include its leap
 * month, numbered as cn.6tail numbers it (闰四月 is -4).
 */
public class LunarDateTimeView extends LinearLayout implements RadioGroup.OnCheckedChangeListener,
		NumberPicker.OnValueChangeListener, View.OnClickListener {

	public static final int TYPE_SOLAR = 0;
	public static final int TYPE_LUNAR = 1;

	static final int MIN_YEAR = 1901;
	static final int MAX_YEAR = 2048;

	static {
		// fills cn.6tail's name tables with the Chinese texts
		I18n.init();
	}

	private final OnLunarDateTimeSetListener listener;
	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;
	private final NumberPicker timePicker;
	private int type = TYPE_SOLAR;
	/** The months of the lunar year shown, in order; the month picker's value indexes it. */
	private List<LunarMonth> lunarMonths;

	public LunarDateTimeView(Context context, OnLunarDateTimeSetListener listener) {
		super(context);
		this.listener = listener;
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.oms_mmc_lunar_date_layout, this, true);
		yearPicker = (NumberPicker) findViewById(R.id.lunar_date_year);
		monthPicker = (NumberPicker) findViewById(R.id.lunar_date_month);
		dayPicker = (NumberPicker) findViewById(R.id.lunar_date_day);
		timePicker = (NumberPicker) findViewById(R.id.lunar_date_time);

		String[] times = new String[12];
		for (int i = 0; i < times.length; i++) {
			times[i] = Lunar.getLunarTimeString(context, i, true);
		}
		timePicker.setMinValue(0);
		timePicker.setMaxValue(times.length - 1);
		timePicker.setDisplayedValues(times);
		yearPicker.setMinValue(MIN_YEAR);
		yearPicker.setMaxValue(MAX_YEAR);

		Calendar today = Calendar.getInstance();
		showSolar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

		RadioGroup typeGroup = (RadioGroup) findViewById(R.id.lunar_date_radiogroup);
		typeGroup.check(R.id.lunar_date_solar_radiobtn);
		typeGroup.setOnCheckedChangeListener(this);
		yearPicker.setOnValueChangedListener(this);
		monthPicker.setOnValueChangedListener(this);
		findViewById(R.id.lunar_date_confirm_btn).setOnClickListener(this);
	}

	private void showSolar(int year, int month, int day) {
		type = TYPE_SOLAR;
		yearPicker.setValue(year);
		String[] months = new String[12];
		for (int i = 0; i < months.length; i++) {
			months[i] = (i + 1) + getContext().getString(R.string.oms_mmc_month);
		}
		setRange(monthPicker, 1, months);
		monthPicker.setValue(month);
		showDays(day);
	}

	/**
	 * Shows the lunar month numbered month of the year; a leap month the year lacks shows as its
	 * plain month.
	 */
	private void showLunar(int year, int month, int day) {
		type = TYPE_LUNAR;
		yearPicker.setValue(year);
		lunarMonths = LunarYear.fromYear(yearPicker.getValue()).getMonthsInYear();
		String[] months = new String[lunarMonths.size()];
		int index = 0;
		for (int i = 0; i < months.length; i++) {
			int number = lunarMonths.get(i).getMonth();
			months[i] = com.nlf.calendar.Lunar.fromYmd(yearPicker.getValue(), number, 1).getMonthInChinese()
					+ getContext().getString(R.string.oms_mmc_month);
			// a leap month follows its plain month, so a leap pick that the year has wins
			if (number == month || number == Math.abs(month)) {
				index = i;
			}
		}
		setRange(monthPicker, 0, months);
		monthPicker.setValue(index);
		showDays(day);
	}

	/**
	 * Fits the day picker to the month shown, keeping the day where the month has it.
	 */
	private void showDays(int day) {
		String[] days;
		if (type == TYPE_SOLAR) {
			Calendar calendar = Calendar.getInstance();
			calendar.clear();
			calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
			days = new String[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
			for (int i = 0; i < days.length; i++) {
				days[i] = (i + 1) + getContext().getString(R.string.oms_mmc_day);
			}
		} else {
			days = new String[lunarMonths.get(monthPicker.getValue()).getDayCount()];
			for (int i = 0; i < days.length; i++) {
				days[i] = LunarUtil.DAY[i + 1];
			}
		}
		setRange(dayPicker, 1, days);
		dayPicker.setValue(Math.min(day, days.length));
	}

	private static void setRange(NumberPicker picker, int min, String[] names) {
		picker.setDisplayedValues(null);
		picker.setMinValue(min);
		picker.setMaxValue(min + names.length - 1);
		picker.setDisplayedValues(names);
	}

	private int getLunarMonth() {
		return lunarMonths.get(monthPicker.getValue()).getMonth();
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker == yearPicker && type == TYPE_LUNAR) {
			showLunar(newVal, getLunarMonth(), dayPicker.getValue());
		} else {
			showDays(dayPicker.getValue());
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int year = yearPicker.getValue();
		int day = dayPicker.getValue();
		if (checkedId == R.id.lunar_date_lunar_radiobtn && type == TYPE_SOLAR) {
			com.nlf.calendar.Lunar lunar = Solar.fromYmd(year, monthPicker.getValue(), day).getLunar();
			showLunar(lunar.getYear(), lunar.getMonth(), lunar.getDay());
		} else if (checkedId == R.id.lunar_date_solar_radiobtn && type == TYPE_LUNAR) {
			Solar solar = com.nlf.calendar.Lunar.fromYmd(year, getLunarMonth(), day).getSolar();
			showSolar(solar.getYear(), solar.getMonth(), solar.getDay());
		}
	}

	@Override
	public void onClick(View v) {
		int year = yearPicker.getValue();
		int day = dayPicker.getValue();
		int timeIndex = timePicker.getValue();
		String time = timePicker.getDisplayedValues()[timeIndex];
		String text;
		Solar solar;
		if (type == TYPE_SOLAR) {
			solar = Solar.fromYmd(year, monthPicker.getValue(), day);
			text = getContext().getString(R.string.oms_mmc_date_calendar_format, year, monthPicker.getValue(), day, time);
		} else {
			solar = com.nlf.calendar.Lunar.fromYmd(year, getLunarMonth(), day).getSolar();
			text = getContext().getString(R.string.oms_mmc_date_lunar_format, year,
					monthPicker.getDisplayedValues()[monthPicker.getValue()], dayPicker.getDisplayedValues()[day - 1], time);
		}
		listener.onDateTimeSet(this, type, solar.getYear(), solar.getMonth(), solar.getDay(), timeIndex * 2, text);
	}
}
