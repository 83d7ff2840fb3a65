package oms.mmc.manager;

import android.app.Activity;
import android.content.Context;

/**
 * A main UI version on an activity: start builds its UI, Back closes the activity.
 */
public abstract class BaseUiManager implements UiManager {

	protected final Activity activity;

	public BaseUiManager(Activity activity) {
		this.activity = activity;
	}

	protected abstract void initUi();

	@Override
	public void start() {
		initUi();
	}

	@Override
	public void handleBackKey(Context context) {
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
