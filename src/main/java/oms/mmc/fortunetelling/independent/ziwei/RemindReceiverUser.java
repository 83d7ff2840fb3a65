/*
 * Drives reminder notifications from an hourly repeating alarm that sends a broadcast back to this
 * receiver. Each broadcast runs checkAndRemind, which loads all persons, decides whether any has
 * paid, and counts whole days from a base push time kept in YunchengNotifyPrefs. On set day counts
 * it shows one notification through showNotification and moves the alarm start with
 * scheduleAfterDays. scheduleRepeating cancels the previous alarm before setting a new one, so the
 * alarm with request code 100 is replaced rather than added.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.util.Log;
import oms.mmc.util.RandomUtil;
import oms.mmc.fortunetelling.independent.ziwei.analysis.AddPersonFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.LiunianFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.PersonListFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.numerology.CalendarUtils;
import oms.mmc.ziwei.shuimo.libray.R;

public class RemindReceiverUser extends BroadcastReceiver {

	public static String describeTime(long time) {
		Calendar ca = Calendar.getInstance();
		ca.setTimeInMillis(time);
		return formatCalendar(ca);
	}

	/**
	 * The month is stored 0-based and printed 1-based. Fields are not zero padded, so minute 5
	 * prints as 5.
	 */
	public static String formatCalendar(Calendar ca) {
		int year = ca.get(Calendar.YEAR);
		int month = ca.get(Calendar.MONTH) + 1;
		int date = ca.get(Calendar.DATE);
		int hour = ca.get(Calendar.HOUR_OF_DAY);
		int minute = ca.get(Calendar.MINUTE);
		int second = ca.get(Calendar.SECOND);

		return String.format("下次通知时间:%d-%d-%d %d:%d:%d", year, month, date, hour, minute, second);
	}

	public static void cancelAlarm(Context context) { // 取消设定
		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, RemindReceiverUser.class);
		// The intent and request code 100 match those used in scheduleRepeating, so this cancels
		// that alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, 0);
		alarmMgr.cancel(pendingIntent);
	}

	/**
	 * Counts days from the stored push time, not from now. A push time from yesterday with days 3
	 * starts the alarm two days from now.
	 */
	public static void scheduleAfterDays(Context context, int days) {

		long pushTime = YunchengNotifyPrefs.getPushTime(context);
		Calendar ca = Calendar.getInstance();
		ca.setTimeInMillis(pushTime);
		ca.add(Calendar.DATE, days);

		scheduleRepeating(context, ca.getTimeInMillis());
	}

	private static void scheduleRepeating(Context context, long times) {
		cancelAlarm(context);

		if (Log.debugEnabled) {
			Log.debug("用户下次通知时间::" + describeTime(times));
		}

		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, RemindReceiverUser.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, 0);
		// The alarm first fires at the given time and then every hour after it; a time already in
		// the past fires right away.
		alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, times, AlarmManager.INTERVAL_HOUR, pendingIntent);
	}

	public static void showNotification(Context context, Intent intent, String ticker) {
		// Request code 111 with FLAG_UPDATE_CURRENT keeps one pending intent whose extras are
		// replaced by each new call.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		int notifyId = 2014113019;
		// The fixed id is cancelled and reused, so at most one of these notifications shows at a
		// time. FLAG_AUTO_CANCEL removes it when tapped.
		notificationManager.cancel(notifyId);
		Notification note = new Notification();
		note.when = System.currentTimeMillis();
		note.flags = Notification.FLAG_AUTO_CANCEL;
		note.icon = R.drawable.ziwei_plug_ic_launcher;
		note.contentIntent = contentIntent;
		note.contentView = new RemoteViews(context.getPackageName(), R.layout.ziwei_plug_yuncheng_notify_layout);
		note.contentView.setTextViewText(R.id.push_content, ticker);
		notificationManager.notify(notifyId, note);
	}

	/**
	 * Starts the hourly checks from now; checkAndRemind then moves the alarm to its own steps.
	 */
	public static void init(Context context) {
		scheduleRepeating(context, System.currentTimeMillis());
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		checkAndRemind(context);
	}

	/**
	 * Runs on every alarm broadcast, which comes hourly. Every unpaid branch records the last push
	 * time, so an unpaid user gets at most one handled run per day.
	 */
	private static void checkAndRemind(final Context context) {

		final String[] txts = context.getResources().getStringArray(R.array.ziwei_push_words_part1);
		final String[] txtsMult = context.getResources().getStringArray(R.array.ziwei_push_words_part2);

		final List<PersonInfo> persons = new ArrayList<PersonInfo>();
		persons.addAll(PersonProvider.getAllPersons(context));
		boolean multPerson = false;
		Calendar pushedTime = Calendar.getInstance();

		// multPerson means more than one stored person; with zero or one person it stays false.
		if (persons.size() > 1) {
			multPerson = true;
		}

		Calendar now = Calendar.getInstance();
		int nowy = now.get(Calendar.YEAR);
		int nowM = now.get(Calendar.MONTH);
		int nowd = now.get(Calendar.DATE);
		int nowh = now.get(Calendar.HOUR_OF_DAY);
		int nowm = now.get(Calendar.MINUTE);
		boolean paid = false;

		// paid becomes true as soon as one person without isUnlockAll has paid any item in
		// PayData.PAY_KEY_ITEMS. Persons with isUnlockAll are not checked.
		for (PersonInfo pi : persons) {
			if (!pi.isUnlockAll()) {

				for (int i = 0; i < PayData.PAY_KEY_ITEMS.length; i++) {
					if (pi.hasPaid(PayData.PAY_KEY_ITEMS[i])) {
						paid = true;
					}
				}
			}
		}

		// For an unpaid user the base is rewritten on every run: the first-add-user time when there
		// is more than one person, otherwise the first setup time. A paid user keeps the time of
		// the last paid reminder, which the weekly reminder counts from.
		if (!paid && multPerson) {
			YunchengNotifyPrefs.setPushTime(context, YunchengNotifyPrefs.getFirstAddUserTime(context));
		} else if (!paid) {
			YunchengNotifyPrefs.setPushTime(context, YunchengNotifyPrefs.getSetupFirstTime(context));
		}

		pushedTime.setTimeInMillis(YunchengNotifyPrefs.getPushTime(context));
		long lastTime = YunchengNotifyPrefs.getLastPushTime(context);
		Calendar last = Calendar.getInstance();
		last.setTimeInMillis(lastTime);
		int lastY = last.get(Calendar.YEAR);
		int lastM = last.get(Calendar.MONTH);
		int lastD = last.get(Calendar.DATE);
		if(lastTime != -1){ // 如果不是第一次，直接判断当前时间是否给用户推送过
			if(lastY == nowy && lastM == nowM && lastD == nowd){
				if(!paid){
					Log.debug("今天已经提醒了");
					return;
				}
			}
		}
		else{
			Log.debug("lasttime = -1");
			// pushedTime was read before this, so delta below still counts from the earlier base.
			YunchengNotifyPrefs.setPushTime(context, System.currentTimeMillis());
			scheduleAfterDays(context, 1);
		}
		// The unpaid base is reset on each run, so unpaid day counts run from that fixed start.
		// Reminders come one, three and ten days after it.
		long delta = CalendarUtils.daysBetween(pushedTime, now);

		if (!paid) { // 未支付用户
			if (delta == 1) {
				if (multPerson) {
					// multPerson guarantees at least two persons, so index 1, the second person,
					// exists.
					PersonInfo person = persons.get(1);
					String txt = txtsMult[0];
					showNotification(context, FragmentLauncher.createIntent(context, LiunianFragment.class, LiunianFragment.createArguments(person.getKey())), txt);
				} else {
					String txt = txts[0];
					showNotification(context, FragmentLauncher.createIntent(context, AddPersonFragment.class, null), txt);
				}
				YunchengNotifyPrefs.setLastPushTime(context);
				scheduleAfterDays(context, 3);
			} else if (delta == 3) {
				if (multPerson) {
					String txt = txtsMult[1];
					// 普通用户
					PersonInfo person = persons.get(RandomUtil.nextInt(persons.size()));
					Intent intent = FragmentLauncher.createIntent(context, PersonListFragment.class, PersonListFragment.createArguments(person.getKey()));
					showNotification(context, intent, txt);
				} else {
					String txt = txts[1];
					showNotification(context, FragmentLauncher.createIntent(context, AddPersonFragment.class, null), txt);
				}
				YunchengNotifyPrefs.setLastPushTime(context);
				// This push time is overwritten again at the start of the next unpaid run.
				YunchengNotifyPrefs.setPushTime(context, System.currentTimeMillis());
				scheduleAfterDays(context, 7);
			} else if (delta == 10) {
				if (multPerson) {
					// 普通用户
					PersonInfo person = persons.get(1);
					String txt = txtsMult[2];
					showNotification(context, FragmentLauncher.createIntent(context, LiunianFragment.class, LiunianFragment.createArguments(person.getKey())), txt);
				} else {
					String txt = txts[2];
					showNotification(context, FragmentLauncher.createIntent(context, AddPersonFragment.class, null), txt);
				}
				YunchengNotifyPrefs.setLastPushTime(context);
			} else {
				// On other days only the last push time is written, which makes later runs today
				// return early.
				YunchengNotifyPrefs.setLastPushTime(context);
			}
		} else { // 支付用户
			// A paid user already handled today only gets the alarm pushed 7 days past the last
			// paid reminder.
			if (lastY == nowy && lastM == nowM && lastD == nowd) {
				Log.debug("今天已经提醒了");
				scheduleAfterDays(context, 7);
			}
			else if (!YunchengNotifyPrefs.isNotifySet(context)) { // 当前payed用户第一次设置
				Log.debug("设置支付用户下次提醒");
				YunchengNotifyPrefs.markNotifySet(context);
				// The paid base starts from now, so the next paid reminder can come on the run
				// seven days later.
				YunchengNotifyPrefs.setPushTime(context, System.currentTimeMillis());
				scheduleAfterDays(context, 7);
			}
			else{
				// Only exactly 7 days after the last paid reminder shows the next one. On other
				// days nothing happens.
				if (delta == 7) {
					// 重新1个星期后通知
					cancelAlarm(context);
					String txt = context.getString(R.string.ziwei_plug_analysis_push_words);
					showNotification(context, FragmentLauncher.createIntent(context, AddPersonFragment.class, null), txt);
					
					YunchengNotifyPrefs.setPushTime(context, System.currentTimeMillis());
					scheduleAfterDays(context, 7);
					
					YunchengNotifyPrefs.setLastPushTime(context);
				}
			}
		}
	}

}
