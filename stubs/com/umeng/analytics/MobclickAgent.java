package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK. Its events went to Umeng's servers; here each event is
 * only recorded in memory ("id" or "id:label"), and nothing is sent.
 */
public class MobclickAgent {

	private static final List<String> events = new ArrayList<String>();

	public static void onEvent(Context context, String eventId) {
		synchronized (events) {
			events.add(eventId);
		}
	}

	public static void onEvent(Context context, String eventId, String label) {
		synchronized (events) {
			events.add(eventId + ":" + label);
		}
	}

	/**
	 * The events recorded so far, oldest first.
	 */
	public static List<String> getEvents() {
		synchronized (events) {
			return new ArrayList<String>(events);
		}
	}
}
