/*
 * Static wrappers over android.util.Log under one tag. Debug lines are dropped unless the public
 * debugEnabled flag is set. Info, warn, error and exception lines are always written.
 */
package oms.mmc.util;

/**
 * The app's log: debug lines only while debugEnabled is set, the rest always.
 */
public final class Log {

	private static final String TAG = "MMC";

	public static boolean debugEnabled = false;

	private Log() {
	}

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		if (debugEnabled) {
			// String.valueOf turns a null message into the text "null" before it reaches the
			// platform log.
			android.util.Log.d(tag, String.valueOf(msg));
		}
	}

	public static void info(String msg) {
		android.util.Log.i(TAG, String.valueOf(msg));
	}

	public static void warn(String msg) {
		android.util.Log.w(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		android.util.Log.e(TAG, String.valueOf(msg));
	}

	public static void logException(String msg, Throwable e) {
		android.util.Log.e(TAG, String.valueOf(msg), e);
	}
}
