package oms.mmc.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for the maker's analytics SDK, which set up Umeng analytics and counted each launch of
 * the app. Nothing is sent here: init has nothing to set up, and a launch is recorded as the event
 * "launch" through the MobclickAgent stand-in.
 */
public class AnalyticsHelper {

	public static void init(Context context) {
	}

	public static void trackLaunch(Context context) {
		MobclickAgent.onEvent(context, "launch");
	}
}
