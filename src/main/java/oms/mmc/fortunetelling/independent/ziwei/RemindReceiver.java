/*
 * Drives a daily fortune notification for one saved person. setAlarm arms an hourly repeating
 * alarm that broadcasts back to this receiver; each firing, onReceive reads the stored settings
 * and either notifies or rearms the alarm for today or tomorrow at the set hour and minute. The
 * last notify time kept in YunchengNotifyPrefs limits it to one notification per calendar day. The
 * notification shows five percentage scores computed by ChartAnalyzer for today.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import java.util.Calendar;

import oms.mmc.fortunetelling.independent.ziwei.util.ChartAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.util.Log;
import oms.mmc.ziwei.shuimo.libray.R;

public class RemindReceiver extends BroadcastReceiver {

    private static SpannableString createColoredText(String text, int color) {
        SpannableString newspn = new SpannableString(text);
        // The colour covers the whole string.
        newspn.setSpan(new ForegroundColorSpan(color), 0, newspn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return newspn;
    }

    public static String formatTime(long millis) {
        Calendar util = Calendar.getInstance();
        util.setTimeInMillis(millis);
        return formatCalendar(util);
    }

    public static String formatCalendar(Calendar util) {
        int year = util.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added.
        int month = util.get(Calendar.MONTH) + 1;
        int day = util.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = util.get(Calendar.HOUR_OF_DAY);
        int minute = util.get(Calendar.MINUTE);
        int second = util.get(Calendar.SECOND);
        // Fields are not zero-padded, e.g. 9 hours 5 minutes 3 seconds prints as 9:5:3.
        return String.format("下次通知时间:%d-%d-%d %d:%d:%d", year, month, day, hourOfDay, minute, second);
    }

    public static void scheduleDailyReminder(Context context) {
        int hour = YunchengNotifyPrefs.getNotifyHour(context);
        int minute = YunchengNotifyPrefs.getNotifyMinute(context);
        Calendar calendar = Calendar.getInstance();
        // Always the next calendar day at the set hour and minute with zero seconds, e.g. at 22:15
        // with 8:30 set, it fires at 8:30:00 tomorrow.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        setAlarm(context, calendar.getTimeInMillis());
    }

    /**
     * 设置每小时重复的提醒闹钟
     */
    private static void setAlarm(Context context, long time) {
        // Removes any alarm armed with the same request code and intent first, so only one is
        // pending.
        cancelAlarm(context);
        String msg = "下次通知时间:" + formatTime(time);
        if (Log.debugEnabled) {
            Log.debug(msg);
        }
        Log.info(msg);

        // Must match the request code in cancelAlarm, or that cancel would miss this alarm.
        int requestCode = 100;
        Intent i = new Intent(context, RemindReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, i, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Every hourly firing re-enters onReceive, which decides whether to notify.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_HOUR, sender);
    }

    private static void notifyAndReschedule(Context context, String personId) {
        // The time is recorded before notifying, which stops a second notification on the same
        // day.
        YunchengNotifyPrefs.setLastNotifyTime(context, System.currentTimeMillis());
        showNotification(context, personId);
        scheduleDailyReminder(context);
    }

    public static void cancelAlarm(Context context) {
        int requestCode = 100;
        Intent intent = new Intent(context, RemindReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    private static void showNotification(Context context, String personId) {
        // An unknown id logs and shows nothing.
        PersonInfo person = PersonProvider.getPerson(context, personId);
        if (person == null) {
            Log.debug("person====>null");
        } else {
            /**
             * 点击通知跳转到PersonListActivity
             */
            Intent intent = new Intent(context, PersonListActivity.class);
            intent.putExtra("notification", true);
            intent.putExtra("yuncheng_notify_person_id_key", personId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String personInfo = person.getName();

            // The scores are computed for the current moment.
            ChartAnalyzer yunchengInfo = new ChartAnalyzer(context, person.getGender(), person.getLunar(), Calendar.getInstance());

            int lifeScore = yunchengInfo.getLifeScore();
            int siblingScore = yunchengInfo.getSiblingScore();
            int childrenScore = yunchengInfo.getChildrenScore();
            int wealthScore = yunchengInfo.getWealthScore();
            int healthScore = yunchengInfo.getHealthScore();
            SpannableStringBuilder contentText = new SpannableStringBuilder();
            String titleText = context.getString(R.string.ziwei_plug_yuncheng_notify_title, person.getName());
            String lifeLabel = context.getString(R.string.ziwei_plug_yuncheng_notify_content1);
            String siblingLabel = context.getString(R.string.ziwei_plug_yuncheng_notify_content2);
            String childrenLabel = context.getString(R.string.ziwei_plug_yuncheng_notify_content3);
            String wealthLabel = context.getString(R.string.ziwei_plug_yuncheng_notify_content4);
            String healthLabel = context.getString(R.string.ziwei_plug_yuncheng_notify_content5);
            int titleColor = -0x3e97b9;
            int scoreColor = -0x954500;
            contentText.append(createColoredText(titleText, titleColor));
            // Each score is coloured and followed by "、" except the last, giving label, percent,
            // separator five times.
            contentText.append(lifeLabel).append(createColoredText(lifeScore + "%", scoreColor)).append("、");
            contentText.append(siblingLabel).append(createColoredText(siblingScore + "%", scoreColor)).append("、");
            contentText.append(childrenLabel).append(createColoredText(childrenScore + "%", scoreColor)).append("、");
            contentText.append(wealthLabel).append(createColoredText(wealthScore + "%", scoreColor)).append("、");
            contentText.append(healthLabel).append(createColoredText(healthScore + "%", scoreColor));
            // FLAG_UPDATE_CURRENT makes an existing pending intent carry these new extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Any earlier notification with the same id is removed before posting, so only one is
            // shown at a time.
            manager.cancel(2013113019);
            Notification notification = new Notification();
            notification.when = System.currentTimeMillis();
            // Auto-cancel removes the notification once it is tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.icon = R.drawable.ziwei_plug_ic_launcher;
            notification.contentIntent = contentIntent;
            notification.contentView = new RemoteViews(context.getPackageName(), R.layout.ziwei_plug_yuncheng_notify_layout);
            notification.contentView.setTextViewText(R.id.push_content, contentText);
            manager.notify(2013113019, notification);
        }

    }

    public static void sendReminderBroadcast(Context context) {
        // Sends a direct broadcast to this receiver, so onReceive runs its checks right away.
        Intent intent = new Intent(context, RemindReceiver.class);
        context.sendBroadcast(intent);
    }

    /**
     * 设置今天要提示的时间
     */
    private static void scheduleTodayReminder(Context context) {
        int hour = YunchengNotifyPrefs.getNotifyHour(context);
        int minute = YunchengNotifyPrefs.getNotifyMinute(context);
        Calendar calendar = Calendar.getInstance();
        // Today at the set time; it is called only when that time is still ahead.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        setAlarm(context, calendar.getTimeInMillis());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With notifications off, nothing is armed again, so no later firing follows from this
        // call.
        if (!YunchengNotifyPrefs.isNotifyEnabled(context)) {
            Log.info("没有开启每日运程");
        } else {
            String personId = YunchengNotifyPrefs.getNotifyPersonId(context);
            // A missing person id likewise stops the cycle without rearming.
            if (personId == null) {
                Log.info("用户id为:-1");
            } else {
                int hour = YunchengNotifyPrefs.getNotifyHour(context);
                int minute = YunchengNotifyPrefs.getNotifyMinute(context);
                Calendar now = Calendar.getInstance();
                int nowYear = now.get(Calendar.YEAR);
                int nowMonth = now.get(Calendar.MONTH);
                int nowDay = now.get(Calendar.DAY_OF_MONTH);
                int hournow = now.get(Calendar.HOUR_OF_DAY);
                int minutenow = now.get(Calendar.MINUTE);
                if (Log.debugEnabled) {
                    Log.info("***************setting time "
                            + "hour:minute " + hour + ":" + minute
                            + " personid = " + personId
                            + " --> now time:"
                            + hournow + ":" + minutenow);
                }
                long lastNotifyTime = YunchengNotifyPrefs.getLastNotifyTime(context);
                if (Log.debugEnabled) {
                    Log.debug("remind", "lasttime=" + lastNotifyTime);
                }
                // -1 means no notification yet; otherwise a notify earlier on the same calendar
                // day just rearms for tomorrow.
                if (lastNotifyTime != -1L) {
                    Calendar alarmCal = Calendar.getInstance();
                    alarmCal.setTimeInMillis(lastNotifyTime);
                    int alarmYear = alarmCal.get(Calendar.YEAR);
                    int alarmMonth = alarmCal.get(Calendar.MONTH);
                    int alarmDay = alarmCal.get(Calendar.DAY_OF_MONTH);
                    if (nowYear == alarmYear && alarmMonth == nowMonth && nowDay == alarmDay) {
                        Log.debug("今天已经通知了!");
                        scheduleDailyReminder(context);
                        return;
                    }
                }

                // With 8:30 set, a firing at 8:30 or 8:45 notifies and rearms for tomorrow.
                if (hournow == hour && minutenow == minute) {
                    Log.debug("时间到了，去通知。。");
                    notifyAndReschedule(context, personId);
                } else if (hournow == hour && minutenow > minute) {
                    Log.debug("超时了，去通知");
                    notifyAndReschedule(context, personId);
                } else if (hournow < hour || hournow == hour && minutenow < minute) {
                    Log.debug("时间还没到，发送时钟");
                    scheduleTodayReminder(context);
                } else {
                    Log.debug("已经超过预定时间，设置明天的时钟");
                    scheduleDailyReminder(context);
                }
            }

        }
    }


}
