/*
 * Checks the person picker: it lists stored persons with formatted birth dates, its top bar's
 * right button starts the add screen in add mode, tapping a row saves that person's key as the
 * chosen one and finishes the screen, and after reopening, the chosen row's checkbox is ticked and
 * unticking it removes the saved choice. Loads run inline and the main looper is idled so rows
 * exist before they are read.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import oms.mmc.fortunetelling.independent.ziwei.analysis.AddPersonFragment;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonSelectActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void loadPersonsInline() {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	/**
	 * Builds a new instance through full setup and runs posted load results, so each call sees the
	 * current store and preferences.
	 */
	private PersonSelectActivity open() {
		PersonSelectActivity activity = Robolectric.buildActivity(PersonSelectActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void listsPersonsSavesTheChoiceAndATapOnItClearsIt() {
		String[] keys = PersonListActivityTest.addTwoPersons(app);
		PersonSelectActivity activity = open();
		ListView list = (ListView) activity.findViewById(R.id.person_listview);
		assertEquals(2, list.getChildCount());
		assertEquals("公历 1990年5月17日 巳时", ((TextView) list.getChildAt(0).findViewById(R.id.item_day_text)).getText().toString());
		assertEquals("农历 庚午年闰五月初一 子时", ((TextView) list.getChildAt(1).findViewById(R.id.item_day_text)).getText().toString());

		// the right button opens the add screen in add mode
		activity.getTopBarView().getRightButton().performClick();
		Intent add = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddPersonFragment.class, add.getSerializableExtra("display_fragment_clazz"));
		assertEquals("oms.mmc.ziwei.ACTION_ADD_PERSON", add.getAction());

		// Row 1 is 李四, so its key, not 张三's, must end up in the default preferences.
		list.getChildAt(1).findViewById(R.id.item_top_layout).performClick();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		assertEquals(keys[1], prefs.getString("main_yuncheng_person_id_key", null));
		assertTrue(activity.isFinishing());

		// A new instance reads the saved key while loading, which is what ticks 李四's checkbox.
		activity = open();
		list = (ListView) activity.findViewById(R.id.person_listview);
		CheckBox chosen = (CheckBox) list.getChildAt(1).findViewById(R.id.item_checkbox);
		assertTrue(chosen.isChecked());
		// Clicking the already ticked box clears the choice, leaving no value stored under the
		// key.
		chosen.performClick();
		assertNull(prefs.getString("main_yuncheng_person_id_key", null));
	}
}
