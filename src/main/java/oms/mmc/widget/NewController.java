package oms.mmc.widget;

import android.content.Context;

/**
 * Remembers which "new" marks the user has already opened.
 */
public class NewController {

	private static final String PREFS = "new_controller";

	public static void markClicked(Context context, String key) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit();
	}
}
