/*
 * Drives LunarDateTimePopup through its NumberPickers the way a user does, switching between the
 * solar and lunar calendars. It records what OnLunarDateTimeSetListener receives on confirm. The
 * checks cover a leap month: it is shown and selectable in its lunar year, missing in a year
 * without one, and reported back as its solar date.
 */
package oms.mmc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LunarDateTimeViewTest {

	/** Taps the picker's + or - until it shows the value, as a user does. */
	public static void pick(View popup, int pickerId, int value) {
		NumberPicker picker = (NumberPicker) popup.findViewById(pickerId);
		// The increment and decrement buttons are found by their framework ids in the system
		// resources. The loop clicks until the value matches, so the value must lie within the
		// picker's range or the loop does not end.
		int up = Resources.getSystem().getIdentifier("increment", "id", "android");
		int down = Resources.getSystem().getIdentifier("decrement", "id", "android");
		while (picker.getValue() != value) {
			picker.findViewById(picker.getValue() < value ? up : down).performClick();
		}
	}

	private static String shown(View popup, int pickerId) {
		NumberPicker picker = (NumberPicker) popup.findViewById(pickerId);
		// Displayed values are indexed from the picker's minimum, hence the subtraction.
		return picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()];
	}

	/**
	 * Index 0 is set to 1 only when the listener runs; indexes 1 to 5 hold type, year, month, day
	 * and hour as passed.
	 */
	private final int[] set = new int[6];
	private String text;

	@Test
	public void calendarSwitchKeepsTheDayAndALeapMonthIsReportedAsItsSolarDay() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PopupWindow window = new LunarDateTimePopup(activity, new OnLunarDateTimeSetListener() {
			@Override
			public void onDateTimeSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String text) {
				set[0] = 1;
				set[1] = type;
				set[2] = year;
				set[3] = month;
				set[4] = day;
				set[5] = hour;
				LunarDateTimeViewTest.this.text = text;
			}
		}).getPopupWindow();
		window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		View popup = window.getContentView();

		pick(popup, R.id.lunar_date_year, 1990);
		pick(popup, R.id.lunar_date_month, 6);
		pick(popup, R.id.lunar_date_day, 30);
		// 1990-06-30 is 闰五月初八: 1990 has a leap fifth month, the sixth of its thirteen
		popup.findViewById(R.id.lunar_date_lunar_radiobtn).performClick();
		assertEquals(1990, ((NumberPicker) popup.findViewById(R.id.lunar_date_year)).getValue());
		assertEquals("闰五月", shown(popup, R.id.lunar_date_month));
		assertEquals("初八", shown(popup, R.id.lunar_date_day));
		assertEquals(12, ((NumberPicker) popup.findViewById(R.id.lunar_date_month)).getMaxValue());

		// 1991 has no leap month: its plain 五月 is shown; back in 1990 the leap one has its 29 days
		pick(popup, R.id.lunar_date_year, 1991);
		assertEquals("五月", shown(popup, R.id.lunar_date_month));
		pick(popup, R.id.lunar_date_year, 1990);
		// In 1990 the month value 5 is 闰五月, the sixth of the thirteen entries, as the confirmed
		// text below shows.
		pick(popup, R.id.lunar_date_month, 5);
		assertEquals(29, ((NumberPicker) popup.findViewById(R.id.lunar_date_day)).getMaxValue());
		pick(popup, R.id.lunar_date_day, 1);
		pick(popup, R.id.lunar_date_time, 11);
		popup.findViewById(R.id.lunar_date_confirm_btn).performClick();
		assertFalse(window.isShowing());
		assertEquals(1, set[0]);
		assertEquals(LunarDateTimeView.TYPE_LUNAR, set[1]);
		assertEquals(1990, set[2]);
		// The report is solar: 闰五月初一 of 1990 comes back as June 23, with a 1-based month, while
		// the type stays TYPE_LUNAR.
		assertEquals(6, set[3]);
		assertEquals(23, set[4]);
		// The time value 11 (亥时) is reported as hour 22.
		assertEquals(22, set[5]);
		assertEquals("农历 1990年闰五月初一 亥时", text);

		// Switching back to solar shows the same day, June 23.
		popup.findViewById(R.id.lunar_date_solar_radiobtn).performClick();
		assertEquals("6月", shown(popup, R.id.lunar_date_month));
		assertEquals("23日", shown(popup, R.id.lunar_date_day));
	}
}
