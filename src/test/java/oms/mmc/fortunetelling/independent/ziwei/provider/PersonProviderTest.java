/*
 * Exercises PersonProvider's create, read, list and delete against the Robolectric content
 * resolver, counting change notifications on CONTENT_URI. It also checks that a person added
 * through PersonManager shows up in PersonProvider's list under its fingerprint key. The observer
 * posts on the main looper, so the test idles that looper before each count check.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.user.PersonManager;
import oms.mmc.user.PersonMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonProviderTest {

	/**
	 * Counts notifications. Each create and each delete adds one, so the count is 1 after the
	 * first create and 3 after a second create and a delete.
	 */
	private int changes;

	@Test
	public void createGetListDelete() {
		Context context = RuntimeEnvironment.getApplication();
		context.getContentResolver().registerContentObserver(PersonProvider.CONTENT_URI, false,
				new ContentObserver(new Handler(Looper.getMainLooper())) {
					@Override
					public void onChange(boolean selfChange) {
						changes++;
					}
				});
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(1990, Calendar.MARCH, 5, 8, 0);

		// The arguments are name, gender, birth millis and date type. The returned key is what
		// getPerson and deletePerson take.
		String key = PersonProvider.createPerson(context, "张三", 1, birth.getTimeInMillis(), 0);
		ShadowLooper.idleMainLooper();
		assertEquals(1, changes);
		PersonInfo person = PersonProvider.getPerson(context, key);
		assertEquals("张三", person.getName());
		assertEquals(1, person.getGender());
		assertEquals(0, person.getDateType());
		assertEquals(birth.getTimeInMillis(), person.getCalendar().getTimeInMillis());
		// 1990-03-05 08:00 is 二月初九, 辰时
		assertEquals(2, person.getLunar().getLunarMonth());
		assertEquals(4, person.getLunarTime());

		PersonProvider.createPerson(context, "李四", 0, birth.getTimeInMillis(), 1);
		List<PersonInfo> all = PersonProvider.getAllPersons(context);
		assertEquals(2, all.size());
		// Persons are listed in creation order, so the first-created one comes first.
		assertEquals(key, all.get(0).getKey());

		PersonProvider.deletePerson(context, key);
		ShadowLooper.idleMainLooper();
		assertEquals(3, changes);
		assertNull(PersonProvider.getPerson(context, key));
		assertEquals(1, PersonProvider.getAllPersons(context).size());
	}

	@Test
	public void restoredPersonJoinsTheList() {
		Context context = RuntimeEnvironment.getApplication();
		PersonMap restored = PersonMap.newInstance("王五", 1, 631152000000L, 0, "APPID_ZIWEI");
		PersonManager.addPerson(context, restored);
		// Adding the same PersonMap a second time must not create a second entry.
		PersonManager.addPerson(context, restored);

		List<PersonInfo> all = PersonProvider.getAllPersons(context);
		assertEquals(1, all.size());
		// the person's key is the fingerprint its orders are filed under
		assertEquals(restored.getFingerPrint(), all.get(0).getKey());
		assertEquals(restored.getFingerPrint(), PersonManager.getPersons(context).get(0).getFingerPrint());
	}
}
