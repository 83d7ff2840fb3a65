/*
 * Static getters and setters for the fortune-notification settings, all stored in the context's
 * default SharedPreferences. Each call fetches the preferences again and reads or commits a single
 * key, so there is no cached state. Missing long values come back as -1, and the enable flag, hour
 * and minute have defaults. The setup-done and notify-set flags only ever get set to true here.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import oms.mmc.util.Log;

public final class YunchengNotifyPrefs {

	public static long getLastNotifyTime(Context context) {
		// This key is separate from yuncheng_notify_lasttime, which setLastPushTime and
		// getLastPushTime use; the two timestamps are not linked.
		return getPrefs(context).getLong("last_notify_time", -1);
	}
	
	public static long getFirstAddUserTime(Context context){
		Log.debug("====getFirstAddUserTime====");
		return getPrefs(context).getLong("yuncheng_notify_add_user", -1);
	}
	
	public static boolean isSetupFinished(Context context) {
		Log.debug("====getIsFirstSetup====");
        return getPrefs(context).getBoolean("yuncheng_notify_setup", false);
    }
	
	/**
	 * The addfirst flag is written in the same commit as the timestamp, so the first recorded time
	 * stays and later calls return early.
	 */
	public static void safeSetFirstAddUserTime(Context context){
		SharedPreferences sharedPreferences = getPrefs(context);
		//如果为true，说明有值，直接跳出，不需要再次写入
		if(sharedPreferences.getBoolean("addfirst", false)) return ;
		Log.debug("====setFirstAddUserTime====");
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putBoolean("addfirst", true);
		edit.putLong("yuncheng_notify_add_user", System.currentTimeMillis());
		edit.commit();
	}
	
	
	
	public static void setLastNotifyTime(Context context, long time) {
		getPrefs(context).edit().putLong("last_notify_time", time).commit();
	}

	public static boolean isNotifyEnabled(Context context) {
		// A user who has never set this value counts as enabled.
		return getPrefs(context).getBoolean("yuncheng_notify_enable_key", true);
	}

	public static String getNotifyPersonId(Context context) {
		return getPrefs(context).getString("yuncheng_notify_person_id_key", null);
	}

	public static int getNotifyHour(Context context) {
		// Together with getNotifyMinute, the time defaults to 8:00 when none is stored.
		return getPrefs(context).getInt("yuncheng_notify_hour_key", 8);
	}

	public static int getNotifyMinute(Context context) {
		return getPrefs(context).getInt("yuncheng_notify_minute_key", 0);
	}

	public static void setPushTime(Context context,long time){
		Log.debug("====setPushTime====");
		// commit writes synchronously and its success result is ignored.
		getPrefs(context).edit().putLong("yuncheng_push_time", time).commit();
	}
	
	public static long getPushTime(Context context){
		Log.debug("====getPushTime====");
		return getPrefs(context).getLong("yuncheng_push_time", -1);
	}
	
	public static void markSetupDone(Context context) {
		getPrefs(context).edit().putBoolean("yuncheng_notify_setup", true).commit();
    }

	/**
	 * 记录初次进入此功能时间
	 */
	public static void recordSetupFirstTime(Context context) {
		getPrefs(context).edit().putLong("yuncheng_notify_first", System.currentTimeMillis()).commit();
    }
	
	public static long getSetupFirstTime(Context context) {
		Log.debug("====getSetupFirstTime====");
        return getPrefs(context).getLong("yuncheng_notify_first", -1);
    }
	
	/**
	 * 设置最后一次通知的时间
	 */
	public static void setLastPushTime(Context context) {
		Log.debug("====设置最后一次的提醒时间 setLastPushTime====");
		// Always records the current wall-clock time, not a time passed in by the caller.
		getPrefs(context).edit().putLong("yuncheng_notify_lasttime", System.currentTimeMillis()).commit();
    }
	
	/**
	 * 获取最后一次通知的时间
	 */
	public static long getLastPushTime(Context context) {
		Log.debug("====获取最后一次的用户提醒时间 setLastPushTime====");
        return getPrefs(context).getLong("yuncheng_notify_lasttime", -1);
    }
	
	public static boolean isNotifySet(Context context) {
        return getPrefs(context).getBoolean("issetnotify", false);
    }
	
	public static void markNotifySet(Context context) {
		getPrefs(context).edit().putBoolean("issetnotify", true).commit();
	}
	
	private static SharedPreferences getPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
}
