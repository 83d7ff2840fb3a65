/*
 * Drives the add-person form inside FragmentDisplayActivity: it types a name, may pick a gender,
 * sets a date through the date popup and presses save, then reads back what PersonProvider stored.
 * The store is asserted empty before the first save, so the saved person is found at index 0.
 * pickDate opens the popup from the date button, chooses solar or lunar, sets the four wheels
 * through LunarDateTimeViewTest.pick, confirms and asserts that the popup has closed. Refusals are
 * checked through the latest toast and an unchanged store.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.independent.ziwei.FragmentDisplayActivity;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.widget.LunarDateTimeViewTest;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * The plain Application class replaces the app's own, so no application startup code runs before
 * the form is built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddPersonFragmentTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The add screen as the person list's 添加 opens it. */
	private FragmentDisplayActivity open() {
		Intent intent = FragmentLauncher.createIntent(app, AddPersonFragment.class, null);
		return Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
	}

	/** Opens the date popup, picks in it and confirms; month is 1..12, or the lunar year's month index. */
	private void pickDate(FragmentDisplayActivity activity, boolean lunar, int year, int month, int day, int time) {
		activity.findViewById(R.id.add_person_date_btn).performClick();
		PopupWindow window = shadowOf(app).getLatestPopupWindow();
		assertTrue(window.isShowing());
		View popup = window.getContentView();
		// The mode is chosen before the wheels are set because the month wheel's items depend on
		// it; the lunar one lists the year's months by index.
		popup.findViewById(lunar ? R.id.lunar_date_lunar_radiobtn : R.id.lunar_date_solar_radiobtn).performClick();
		LunarDateTimeViewTest.pick(popup, R.id.lunar_date_year, year);
		LunarDateTimeViewTest.pick(popup, R.id.lunar_date_month, month);
		LunarDateTimeViewTest.pick(popup, R.id.lunar_date_day, day);
		// time is an index into the two-hour periods: 5 is shown as 巳时 and saved as 10:00, as the
		// asserts in the first test check.
		LunarDateTimeViewTest.pick(popup, R.id.lunar_date_time, time);
		popup.findViewById(R.id.lunar_date_confirm_btn).performClick();
		assertFalse(window.isShowing());
	}

	@Test
	public void emptyNameIsRefusedThenASolarDateIsSaved() {
		FragmentDisplayActivity activity = open();
		Button save = (Button) activity.findViewById(R.id.save_btn);
		// Save starts disabled yet still answers a click, showing the name tip instead of saving
		// anything.
		assertFalse(save.isEnabled());
		save.performClick();
		assertEquals(app.getString(R.string.ziwei_plug_add_person_tips_name), ShadowToast.getTextOfLatestToast());
		assertTrue(PersonProvider.getAllPersons(app).isEmpty());

		((EditText) activity.findViewById(R.id.add_person_name_edit)).setText("张三");
		pickDate(activity, false, 1990, 5, 17, 5);
		assertEquals("公历 1990年5月17日 巳时", ((Button) activity.findViewById(R.id.add_person_date_btn)).getText().toString());
		assertTrue(save.isEnabled());
		save.performClick();

		List<PersonInfo> persons = PersonProvider.getAllPersons(app);
		assertEquals(1, persons.size());
		PersonInfo person = persons.get(0);
		assertEquals("张三", person.getName());
		// Gender 1 is stored when the female radio is left untouched; the second test clicks it
		// and gets 0.
		assertEquals(1, person.getGender());
		// Date type 0 marks a solar entry; the lunar entry in the second test stores 1.
		assertEquals(0, person.getDateType());
		Calendar birth = Calendar.getInstance();
		// clear() zeroes the seconds and milliseconds, so the expected millis can equal the stored
		// birth time exactly.
		birth.clear();
		birth.set(1990, Calendar.MAY, 17, 10, 0);
		assertEquals(birth.getTimeInMillis(), person.getCalendar().getTimeInMillis());
		// 天盘 is the default choice: the new person's chart opens and the form closes
		Intent next = shadowOf(activity).getNextStartedActivity();
		// The chart opens as a new display activity whose display_fragment_clazz extra names
		// PersonListFragment.
		assertEquals(PersonListFragment.class, next.getSerializableExtra("display_fragment_clazz"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void futureDateIsRefusedThenALunarDateIsSavedAsItsSolarTime() {
		FragmentDisplayActivity activity = open();
		((EditText) activity.findViewById(R.id.add_person_name_edit)).setText("李四");
		activity.findViewById(R.id.radio_female).performClick();
		// Tomorrow in the device's time zone is always later than now, so this date is refused
		// whenever the test runs.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		pickDate(activity, false, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH), 0);
		activity.findViewById(R.id.save_btn).performClick();
		assertEquals(app.getString(R.string.ziwei_plug_analysis_tips_time), ShadowToast.getTextOfLatestToast());
		assertTrue(PersonProvider.getAllPersons(app).isEmpty());

		// 1990 四月廿三 is 1990-05-17; the lunar month picker holds the year's months by index
		pickDate(activity, true, 1990, 3, 23, 5);
		assertEquals("农历 1990年四月廿三 巳时", ((Button) activity.findViewById(R.id.add_person_date_btn)).getText().toString());
		activity.findViewById(R.id.save_btn).performClick();

		PersonInfo person = PersonProvider.getAllPersons(app).get(0);
		assertEquals("李四", person.getName());
		assertEquals(0, person.getGender());
		assertEquals(1, person.getDateType());
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(1990, Calendar.MAY, 17, 10, 0);
		// The lunar pick is stored as its solar instant, the same millis as the first test, while
		// the chosen period index 5 is kept separately as the lunar time.
		assertEquals(birth.getTimeInMillis(), person.getCalendar().getTimeInMillis());
		assertEquals(5, person.getLunarTime());
	}
}
