/*
 * Drives the person list screen under Robolectric: two stored persons are shown with birth dates
 * in solar or lunar form, the bottom market entry starts a market search, and after a pause and
 * resume a row can be expanded and deleted through a confirmation dialog. Background loading runs
 * inline and the main looper is idled after each step, so the list matches the store before
 * anything is asserted. The static helper that stores the two persons is reused by the other
 * screen tests in this package.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonListActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void loadPersonsInline() {
		// Runs AsyncTask background work on the calling thread, so a load finishes inside the
		// setup or click that starts it; its result callback still waits until the main looper is
		// idled.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	/** 张三, solar 1990-05-17 10:00, and 李四, picked as lunar 1990 闰五月初一 子时 (1990-06-23 00:00). */
	static String[] addTwoPersons(Application app) {
		Calendar birth = Calendar.getInstance();
		// clear() also zeroes seconds and milliseconds, so each stored time is exact to the
		// minute; the second set reuses this instance and only overwrites year through minute.
		birth.clear();
		birth.set(1990, Calendar.MAY, 17, 10, 0);
		String first = PersonProvider.createPerson(app, "张三", 1, birth.getTimeInMillis(), 0);
		birth.set(1990, Calendar.JUNE, 23, 0, 0);
		String second = PersonProvider.createPerson(app, "李四", 0, birth.getTimeInMillis(), 1);
		return new String[] { first, second };
	}

	/**
	 * Child indexes count only the rows currently laid out, which here is every row since there
	 * are just two persons.
	 */
	private static String text(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	@Test
	public void listsPersonsAndDeletesOneAfterAPause() {
		addTwoPersons(app);
		ActivityController<PersonListActivity> controller = Robolectric.buildActivity(PersonListActivity.class).setup();
		PersonListActivity activity = controller.get();
		// Runs the posted load result so the adapter has filled the list before rows are counted.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(R.id.person_list_view);
		assertEquals(2, list.getChildCount());
		assertEquals("张三", text(list, 0, R.id.item_name_text));
		// 10:00 falls in 巳时, the two-hour period from 09:00 to 11:00.
		assertEquals("公历 1990年5月17日 巳时", text(list, 0, R.id.item_day_text));
		assertEquals("李四", text(list, 1, R.id.item_name_text));
		assertEquals("农历 庚午年闰五月初一 子时", text(list, 1, R.id.item_day_text));

		// the market entry opens the market, not the menu
		activity.findViewById(R.id.bottom_market_layout).performClick();
		// Not busy after the click shows that it went to the market and did not open the menu.
		assertFalse(activity.isBusy());
		assertEquals("market://search?q=ziweidoushu", shadowOf(activity).getNextStartedActivity().getDataString());

		// The pause and resume before the delete checks that row listeners still act after the
		// activity comes back; the idle runs any reload posted on resume.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		View row = list.getChildAt(0);
		row.findViewById(R.id.item_top_layout).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_bottom_layout).getVisibility());
		row.findViewById(R.id.item_delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming performs the delete; the following idle runs the reload so the list matches
		// the store.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The store and the list both drop to one entry and the survivor is 李四, so row 0, 张三, was
		// the one removed.
		assertEquals(1, PersonProvider.getAllPersons(app).size());
		assertEquals(1, list.getChildCount());
		assertEquals("李四", text(list, 0, R.id.item_name_text));
	}
}
