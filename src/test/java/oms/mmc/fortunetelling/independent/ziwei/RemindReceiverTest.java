/*
 * Exercises the two reminder receivers through their alarms. The daily reminder, scheduled on app
 * start or from the settings screen, posts the chosen person's chart scores at the set hour and
 * minute at most once a day and nothing when switched off; the visit reminder posts a stored
 * phrase a few days after the first start or the first added person, and a paid user gets another
 * phrase a week after the last one. Tests write the reminder preferences directly, find each
 * receiver's alarm through the shadow alarm manager, fire it, and read the posted notification's
 * inflated text and tap target.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import oms.mmc.fortunetelling.application.ZiWeiApplication;
import oms.mmc.fortunetelling.independent.ziwei.analysis.AddPersonFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.PersonListFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.YunchengSettingFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayProductUtil;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.provider.ZiweiPayProvider;
import oms.mmc.fortunetelling.independent.ziwei.util.ChartAnalyzer;
import oms.mmc.pay.MMCPayController;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
public class RemindReceiverTest {

	/**
	 * One day in milliseconds, 86,400,000.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit creates a new instance per test, so these preferences and shadows are fresh each time
	 * while still reading the application the receivers post to and schedule on.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private final ShadowNotificationManager notifications = shadowOf(manager);
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	@Before
	public void loadPersonsInline() {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	private static String text(Notification notification) {
		// The notification carries a RemoteViews layout, so it is inflated against a throwaway
		// parent to read what the receiver put in push_content.
		View view = notification.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
		return ((TextView) view.findViewById(R.id.push_content)).getText().toString();
	}

	private static Intent target(Notification notification) {
		// The Intent the content PendingIntent was built from, that is, what a tap on the
		// notification would start.
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	/** The alarm of the receiver, fired as the alarm manager would. */
	private void fire(Class<?> receiver) {
		// Picks the first scheduled alarm whose PendingIntent targets the receiver by class name;
		// firing sends that intent and the idle lets the receiver run before the caller asserts.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
				alarms.fireAlarm(alarm);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no alarm for " + receiver);
	}

	private String scores(PersonInfo person) {
		// The expected text is built from the same person at the current time, so it matches the
		// receiver's text as long as both see the same day.
		ChartAnalyzer chart = new ChartAnalyzer(app, person.getGender(), person.getLunar(), Calendar.getInstance());
		return person.getName() + "今日运程：命宫" + chart.getLifeScore() + "%、亲情" + chart.getSiblingScore() + "%、子女" + chart.getChildrenScore()
				+ "%、财帛" + chart.getWealthScore() + "%、健康" + chart.getHealthScore() + "%";
	}

	/** The time of the daily reminder's alarm after a start. */
	private Calendar alarmAfterTheStart() {
		// Starting the welcome screen schedules both reminders; because exactly two alarms are
		// asserted on every call, a second start must replace the alarms rather than add to them.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, alarms.getScheduledAlarms().size());
		Calendar at = null;
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			String receiver = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
			// Both reminders repeat hourly; the visit reminder's first trigger must lie within a
			// minute of now, while the daily reminder's time is returned for the caller to check.
			assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);
			if (receiver.equals(RemindReceiver.class.getName())) {
				at = Calendar.getInstance();
				at.setTimeInMillis(alarm.triggerAtTime);
			} else {
				assertEquals(RemindReceiverUser.class.getName(), receiver);
				assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis()) < 60000);
			}
		}
		return at;
	}

	@Test
	public void theStartKeepsTodaysReminderAndAfterItSetsTomorrows() throws InterruptedException {
		String[] keys = PersonListActivityTest.addTwoPersons(app);
		Calendar later = Calendar.getInstance();
		later.add(Calendar.MINUTE, 2);
		// If two minutes from now is already tomorrow, as at 23:59, the test waits three minutes
		// so that the set time and now fall on the same day and today's alarm is the right
		// expectation.
		if (later.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
			Thread.sleep(180000);
			later = Calendar.getInstance();
			later.add(Calendar.MINUTE, 2);
		}
		// A time two minutes ahead is not yet due, so the start must keep today's alarm at that
		// minute and post nothing.
		prefs.edit().putString("yuncheng_notify_person_id_key", keys[0]).putInt("yuncheng_notify_hour_key", later.get(Calendar.HOUR_OF_DAY))
				.putInt("yuncheng_notify_minute_key", later.get(Calendar.MINUTE)).commit();
		Calendar at = alarmAfterTheStart();
		assertEquals(later.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
		assertEquals(later.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
		assertEquals(later.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
		assertEquals(0, notifications.size());

		// 00:00 has passed and today's reminder was given
		prefs.edit().putInt("yuncheng_notify_hour_key", 0).putInt("yuncheng_notify_minute_key", 0)
				.putLong("last_notify_time", System.currentTimeMillis()).commit();
		// The second start sees a passed time and a reminder already given today, so its alarm
		// must be 00:00 tomorrow.
		at = alarmAfterTheStart();
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
		assertEquals(0, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, notifications.size());
	}

	@Test
	public void atTheSetTimePostsTheChosenPersonsScoresOnceADayAndNoneWhenOff() {
		String[] keys = PersonListActivityTest.addTwoPersons(app);
		// The current hour with minute 0 is already due when checked, for example a 14:00 time at
		// 14:35.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// the switch was never touched: the reminder counts as on
		prefs.edit().putString("yuncheng_notify_person_id_key", keys[1]).putInt("yuncheng_notify_hour_key", hour)
				.putInt("yuncheng_notify_minute_key", 0).commit();
		RemindReceiver.scheduleDailyReminder(app);
		// The fire posts 李四's scores under the reminder's notification id, with a tap opening the
		// person list.
		fire(RemindReceiver.class);

		assertEquals(1, notifications.size());
		Notification notification = notifications.getNotification(2013113019);
		assertEquals(scores(PersonProvider.getPerson(app, keys[1])), text(notification));
		assertEquals(PersonListActivity.class.getName(), target(notification).getComponent().getClassName());
		// the next check is tomorrow at the set time
		Calendar next = Calendar.getInstance();
		next.setTimeInMillis(alarms.peekNextScheduledAlarm().triggerAtTime);
		assertEquals(hour, next.get(Calendar.HOUR_OF_DAY));
		// At 14:35 with the time 14:00, the next trigger is tomorrow 14:00, 23 h 25 min ahead,
		// which passes the bound of a day minus one hour.
		assertTrue(next.getTimeInMillis() > System.currentTimeMillis() + DAY - 3600000);

		// a later check the same day posts nothing
		manager.cancelAll();
		fire(RemindReceiver.class);
		assertEquals(0, notifications.size());

		// switched off, a due check posts nothing
		prefs.edit().putBoolean("yuncheng_notify_enable_key", false).putLong("last_notify_time", -1).commit();
		fire(RemindReceiver.class);
		assertEquals(0, notifications.size());
	}

	@Test
	public void theSettingsChooseThePersonAndTheTimeAndTheReceiverFollows() {
		String[] keys = PersonListActivityTest.addTwoPersons(app);
		// Hosts the settings fragment the way the app launches it, so it can be found with its
		// class name as the tag.
		Intent intent = FragmentLauncher.createIntent(app, YunchengSettingFragment.class, null);
		FragmentDisplayActivity host = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		YunchengSettingFragment fragment = (YunchengSettingFragment) host.getSupportFragmentManager().findFragmentByTag(YunchengSettingFragment.class.getName());
		CheckBox enable = (CheckBox) host.findViewById(R.id.yuncheng_item_checkbox);
		ListView list = (ListView) host.findViewById(R.id.yuncheng_listview);
		// With nothing stored, the switch is on, the time reads 08 : 00 and both persons are
		// listed.
		assertTrue(enable.isChecked());
		assertEquals("08 : 00", ((TextView) host.findViewById(R.id.yuncheng_time_text)).getText().toString());
		assertEquals(2, list.getChildCount());
		assertEquals("公历 1990年5月17日 巳时", ((TextView) list.getChildAt(0).findViewById(R.id.item_day_text)).getText().toString());

		// choose 张三, then a time that is due now: the broadcast makes the receiver post at once
		list.getChildAt(0).findViewById(R.id.item_top_layout).performClick();
		// The checkbox is read from a freshly built row view, so it reflects the adapter's state
		// after the tap rather than the old row.
		assertTrue(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.item_checkbox)).isChecked());
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The idle delivers the broadcast that follows the new time, so the notification exists by
		// the assertions below.
		fragment.onTimeSet(null, hour, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(keys[0], prefs.getString("yuncheng_notify_person_id_key", null));
		assertEquals(hour, prefs.getInt("yuncheng_notify_hour_key", -1));
		assertEquals(scores(PersonProvider.getPerson(app, keys[0])), text(notifications.getNotification(2013113019)));

		enable.performClick();
		assertEquals(false, prefs.getBoolean("yuncheng_notify_enable_key", true));
		// Turning the switch off stores false and hides the person list.
		assertEquals(View.GONE, list.getVisibility());

		// 添加 opens add-person in add mode
		fragment.getTopBar().getRightButton().performClick();
		Intent add = shadowOf(host).getNextStartedActivity();
		assertEquals(AddPersonFragment.class, add.getSerializableExtra("display_fragment_clazz"));
		assertEquals("oms.mmc.ziwei.ACTION_ADD_PERSON", add.getAction());
	}

	@Test
	public void theVisitReminderComesOnDayThreeOncePerDay() {
		String[] words = app.getResources().getStringArray(R.array.ziwei_push_words_part1);
		// One person with a birth time of 0, the epoch, is enough for the visit reminder.
		PersonProvider.createPerson(app, "张三", 1, 0L, 0);
		// one person: the days count from the first start
		prefs.edit().putLong("yuncheng_notify_first", System.currentTimeMillis() - 3 * DAY).commit();
		// init schedules the visit reminder's alarm, which fire then looks up.
		RemindReceiverUser.init(app);
		fire(RemindReceiverUser.class);
		Notification notification = notifications.getNotification(2014113019);
		// Three days after the first start the second phrase of the first word list is posted, and
		// a tap opens add-person.
		assertEquals(words[1], text(notification));
		assertEquals(AddPersonFragment.class, target(notification).getSerializableExtra("display_fragment_clazz"));

		// After clearing, a second fire on the same day posts nothing, so this reminder also comes
		// once a day.
		manager.cancelAll();
		fire(RemindReceiverUser.class);
		assertEquals(0, notifications.size());

		// on day two nothing comes
		prefs.edit().putLong("yuncheng_notify_first", System.currentTimeMillis() - 2 * DAY).putLong("yuncheng_notify_lasttime", -1).commit();
		fire(RemindReceiverUser.class);
		assertEquals(0, notifications.size());
	}

	@Test
	public void aPaidUserIsRemindedAWeekAfterTheLastReminderAndThenAWeekOn() {
		String key = PersonProvider.createPerson(app, "张三", 1, 0L, 0);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The pay UI manager comes from the application's registry and is cast to this app's
		// provider; answerPaidForTest sets how the purchase made through the dialog below is
		// answered, and the hasPaid check confirms the result.
		ZiweiPayProvider pay = (ZiweiPayProvider) ((ZiWeiApplication) app).getUiVersionRegistry().getPayUiManager(activity);
		pay.init(null);
		MMCPayController.answerPaidForTest(PayProductUtil.getProductCodeById(PayData.PAY_KEY_CODE[1]));
		pay.showPayDialog(activity, PersonProvider.getPerson(app, key));
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.mmwidget_multi_pay_list)).getChildAt(0)
				.findViewById(R.id.mmwidget_multi_pay_checkbox).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.mmwidget_multi_pay_button).performClick();
		assertTrue(PersonProvider.getPerson(app, key).hasPaid("hunyin_ganqing"));
		// set up two weeks ago, the last paid reminder a week ago
		long weekAgo = System.currentTimeMillis() - 7 * DAY;
		// issetnotify plus both times a week back mark the paid reminder as given seven days ago,
		// so this fire is due for the next one.
		prefs.edit().putLong("yuncheng_notify_first", weekAgo - 7 * DAY).putBoolean("issetnotify", true)
				.putLong("yuncheng_push_time", weekAgo).putLong("yuncheng_notify_lasttime", weekAgo).commit();
		RemindReceiverUser.init(app);
		fire(RemindReceiverUser.class);
		// A paid user gets the analysis phrase instead of a day-count phrase.
		assertEquals(app.getString(R.string.ziwei_plug_analysis_push_words), text(notifications.getNotification(2014113019)));

		// a later check the same day keeps the next alarm a week on
		fire(RemindReceiverUser.class);
		// After the second fire the next alarm is more than six days ahead, so a same-day check
		// does not bring the week-long wait forward.
		assertTrue(alarms.peekNextScheduledAlarm().triggerAtTime > System.currentTimeMillis() + 6 * DAY);
	}

	@Test
	public void withSeveralPersonsTheDaysCountFromTheFirstAddedOne() {
		String[] words = app.getResources().getStringArray(R.array.ziwei_push_words_part2);
		PersonListActivityTest.addTwoPersons(app);
		// yuncheng_notify_add_user is three days back while yuncheng_notify_first is now, so the
		// posted phrase shows that the count runs from the added person, since no days have passed
		// since the first start.
		prefs.edit().putLong("yuncheng_notify_add_user", System.currentTimeMillis() - 3 * DAY).putLong("yuncheng_notify_first", System.currentTimeMillis()).commit();
		RemindReceiverUser.init(app);
		fire(RemindReceiverUser.class);
		Notification notification = notifications.getNotification(2014113019);
		// With several persons the second phrase of the second word list is posted, and a tap
		// opens the person list.
		assertEquals(words[1], text(notification));
		assertEquals(PersonListFragment.class, target(notification).getSerializableExtra("display_fragment_clazz"));
	}
}
