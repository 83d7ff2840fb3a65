package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class UiUtils {

	/**
	 * The activity behind a context, unwrapping wrappers; the context itself when there is none.
	 */
	public static Context getUiContext(Context context) {
		Context current = context;
		while (current instanceof ContextWrapper && !(current instanceof Activity)) {
			current = ((ContextWrapper) current).getBaseContext();
		}
		return current instanceof Activity ? current : context;
	}
}
