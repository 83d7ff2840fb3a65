package oms.mmc.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's analytics events, sent through Umeng's agent.
 */
public class AnalyticsHelper {

	/**
	 * Umeng's agent needs no set-up in this build.
	 */
	public static void init(Context context) {
	}

	public static void trackLaunch(Context context) {
		MobclickAgent.onEvent(context, "launch");
	}
}
