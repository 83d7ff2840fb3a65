/*
 * Home-screen descriptor that UiVersionRegistry.getMainUiManager builds and gives an Activity
 * context. init runs SDK setup, launch tracking and a reminder call, then starts the UiManager
 * that the subclass supplies. handleBackKey sends back presses to that same manager.
 */
package oms.mmc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.manager.UiManager;
import oms.mmc.push.RemindReceiver;
import oms.mmc.util.AppUtils;
import oms.mmc.util.UiUtils;

/**
 * 首页activity描述符
 * 
 */
public abstract class MainUiActivity extends ContextHolder {

	@Override
	protected void setContext(Context context) {
		boolean isFromActivity = context instanceof Activity;
		if (isFromActivity) {
			super.setContext(context);
		} else {
			// Because a non-Activity context is rejected here, the cast in getActivity cannot fail
			// once a context is set.
			throw new IllegalArgumentException("context must from activity");
		}
	}

	public void init(Bundle savedInstanceState) {
		AppUtils.initSdk(context);
		AnalyticsHelper.trackLaunch(context);
		
		RemindReceiver.remind(context, new Intent());
		UiManager uiManager = getUiManager();
		// A subclass may return null, and then nothing is started.
		if (uiManager != null) {
			uiManager.start();
		}
	}
	
	public boolean handleBackKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			UiManager uiManager = getUiManager();
			if(uiManager != null){
				uiManager.handleBackKey(UiUtils.getUiContext(context));
				// Returns true only when a manager handled the back press; other keys, or a null
				// manager, return false so the caller handles the event itself.
				return true;
			}
		}
		return false;
	}

	public abstract UiManager getUiManager();

	public Activity getActivity() {
		return (Activity) context;
	}
}
