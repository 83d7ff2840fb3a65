/*
 * Drives the month calendar fragment inside FragmentDisplayActivity under Robolectric. Before each
 * test, a person is saved through PersonProvider and the fragment is launched with that person's
 * key. The tests then work the date picker, the prev, next and today buttons and the grid cells.
 * They read back the header button text, the selected-date text and the cells the grid adapter
 * builds. They also check that the LiuRiActivity and DailyYunChengActivity launch intents carry
 * the same key and the chosen date. The main looper is idled after the launch and after the picker
 * is confirmed, so that posted updates have run before any view is read.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.independent.ziwei.DailyYunChengActivity;
import oms.mmc.fortunetelling.independent.ziwei.FragmentDisplayActivity;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.ziwei.LiuRiActivity;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.view.YueLiGridView;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
public class YueLiFragmentTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private FragmentDisplayActivity activity;
	private YueLiGridView grid;
	/**
	 * Key returned by createPerson; both tests compare it with the person extra in the started
	 * intents.
	 */
	private String key;

	@Before
	public void openTheCalendar() {
		Calendar birth = Calendar.getInstance();
		// clear() zeroes the seconds and milliseconds, so the stored birth time is exactly 10:00.
		birth.clear();
		birth.set(1990, Calendar.MAY, 17, 10, 0);
		key = PersonProvider.createPerson(app, "张三", 1, birth.getTimeInMillis(), 0);
		Intent intent = FragmentLauncher.createIntent(app, YueLiFragment.class, YueLiFragment.newArguments(key));
		activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
		// Runs the work the fragment posted while starting, so the grid and its adapter exist
		// before findViewById.
		shadowOf(Looper.getMainLooper()).idle();
		grid = (YueLiGridView) activity.findViewById(R.id.yueli_gridview);
	}

	/**
	 * The cast also works for buttons, because Button extends TextView; the header button is read
	 * this way.
	 */
	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The solar and the lunar day the cell at this grid position shows. */
	private String cell(int position) {
		// A null convertView makes the adapter build a fresh cell, so reading a cell does not
		// depend on the grid having laid out or scrolled to it.
		View view = grid.getAdapter().getView(position, null, grid);
		return ((TextView) view.findViewById(R.id.huangli_calendar_day_text)).getText() + " "
				+ ((TextView) view.findViewById(R.id.huangli_lunar_day_text)).getText();
	}

	/**
	 * The month is 1-based here and shifted down by one for DatePicker; the dialog is returned so
	 * callers can read its min and max dates.
	 */
	private DatePickerDialog pickDate(int year, int month, int day) {
		activity.findViewById(R.id.yueli_date_select_button).performClick();
		// This relies on the button click showing the dialog synchronously, so the latest dialog
		// is the picker.
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.getDatePicker().updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the picker posts the month change; idling applies it before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void showsTheLunarDaysOfAMonthAndOpensTheChosenDay() {
		Calendar today = Calendar.getInstance();
		// The expected header is built from the clock because the calendar first opens on the
		// current month, e.g. "2025年3月" with the month index plus one.
		assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", text(R.id.yueli_date_select_button));

		pickDate(2015, 2, 19);
		assertEquals("2015年2月", text(R.id.yueli_date_select_button));
		// 2015-02-01 is a Sunday: the days start right after the 7 weekday headers, 28 days in 5 rows.
		assertEquals(7 + 35, grid.getAdapter().getCount());
		// Position 0 is the first weekday header, so the week starts on Sunday (日).
		assertEquals("日", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.huangli_week_text)).getText());
		// Day d of the month sits at 7 + d - 1, e.g. the 19th is at 7 + 18 = 25.
		assertEquals("1 十三", cell(7));
		assertEquals("18 三十", cell(7 + 17));
		// 春节: the first day of a lunar month shows the month's name.
		assertEquals("19 正月", cell(7 + 18));
		assertEquals("20 初二", cell(7 + 19));
		// Position 7 + 28 is the cell after February's 28 days, i.e. 1 March, shown in the same
		// grid.
		assertEquals("1 十一", cell(7 + 28));
		// The picked day is selected: its lunar date comes first, then a newline and the year's
		// stem-branch name.
		assertTrue(text(R.id.yueli_date_text).startsWith("2015年正月初一\n乙未年"));

		// The paipan button starts LiuRiActivity with the selected date, passing monthOfYear as
		// 1-based (2 for February).
		activity.findViewById(R.id.yueli_paipan_button).performClick();
		Intent liuRi = shadowOf(activity).getNextStartedActivity();
		assertEquals(LiuRiActivity.class.getName(), liuRi.getComponent().getClassName());
		assertEquals(key, liuRi.getStringExtra("person_id_key"));
		assertEquals(2015, liuRi.getIntExtra("year", 0));
		assertEquals(2, liuRi.getIntExtra("monthOfYear", 0));
		assertEquals(19, liuRi.getIntExtra("day", 0));

		// another day of the month, then its daily fortune
		grid.performItemClick(null, 7 + 20, 0);
		// Clicking 7 + 20 selects 21 February, whose lunar date is 初三.
		assertTrue(text(R.id.yueli_date_text).startsWith("2015年正月初三"));
		activity.findViewById(R.id.yueli_yuncheng_button).performClick();
		Intent daily = shadowOf(activity).getNextStartedActivity();
		assertEquals(DailyYunChengActivity.class.getName(), daily.getComponent().getClassName());
		assertEquals(key, daily.getStringExtra("person_id_key"));
		// The daily intent carries the day just clicked (21), not the 19 picked earlier.
		assertEquals(21, daily.getIntExtra("day", 0));
		assertEquals(2, daily.getIntExtra("monthOfYear", 0));
	}

	@Test
	public void switchesMonthsAndKeepsThePickerWithinItsYears() {
		// Picks 10 January 2015, which lies in the lunar month before the new year.
		DatePickerDialog dialog = pickDate(2015, 1, 10);
		DatePicker picker = dialog.getDatePicker();
		Calendar bound = Calendar.getInstance();
		// The picker's range is read back from millis: from some date in 1901 to 31 December 2048.
		bound.setTimeInMillis(picker.getMinDate());
		assertEquals(1901, bound.get(Calendar.YEAR));
		bound.setTimeInMillis(picker.getMaxDate());
		assertEquals(2048, bound.get(Calendar.YEAR));
		assertEquals(Calendar.DECEMBER, bound.get(Calendar.MONTH));
		assertEquals(31, bound.get(Calendar.DAY_OF_MONTH));
		// the picked day is selected
		assertTrue(text(R.id.yueli_date_text).startsWith("2014年冬月二十\n"));

		// back across the year, and forward again
		activity.findViewById(R.id.yueli_prev_button).performClick();
		// Prev from January wraps to December of the year before.
		assertEquals("2014年12月", text(R.id.yueli_date_select_button));
		// Two clicks forward go from December 2014 through January to February 2015.
		activity.findViewById(R.id.yueli_next_button).performClick();
		activity.findViewById(R.id.yueli_next_button).performClick();
		assertEquals("2015年2月", text(R.id.yueli_date_select_button));

		// a grey day of the next month opens that month with the day chosen
		grid.performItemClick(null, 7 + 28, 0);
		// Clicking the grey cell after February switches to March and selects 1 March (lunar
		// 正月十一).
		assertEquals("2015年3月", text(R.id.yueli_date_select_button));
		assertTrue(text(R.id.yueli_date_text).startsWith("2015年正月十一"));

		// a date past 2048 is refused by the calendar
		YueLiFragment fragment = (YueLiFragment) activity.getSupportFragmentManager().findFragmentByTag(YueLiFragment.class.getName());
		// onDateSet is called directly with a 0-based month and a null view, giving January 2049;
		// the header stays on March 2015.
		fragment.onDateSet(null, 2049, 0, 1);
		assertEquals("2015年3月", text(R.id.yueli_date_select_button));

		// Today jumps back to the current month, whatever month was shown.
		activity.findViewById(R.id.yueli_today_button).performClick();
		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", text(R.id.yueli_date_select_button));
	}
}
