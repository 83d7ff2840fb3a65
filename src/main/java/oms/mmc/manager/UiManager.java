package oms.mmc.manager;

import android.content.Context;

/**
 * Builds a main UI version and answers its Back key.
 */
public interface UiManager {

	void start();

	void handleBackKey(Context context);
}
