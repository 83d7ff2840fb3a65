package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK, which asked Umeng's server for a newer version of the app.
 * There is no server here: every check answers at once, to the listener set, that there is no
 * newer version (hasUpdate false).
 */
public class UmengUpdateAgent {

	private static UmengUpdateListener updateListener;

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	/**
	 * Checks for a newer version and tells the listener (if any) the answer.
	 */
	public static void update(Context context) {
		if (updateListener != null) {
			updateListener.onUpdateReturned(new UpdateResponse());
		}
	}
}
