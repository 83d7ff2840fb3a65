package oms.mmc.app;

import android.app.Application;

import oms.mmc.ui.UiVersionRegistry;

/**
 * The app's application: it keeps the registry of UI version managers, filled at start-up by
 * initUiVersionRegistry.
 */
public class MMCApplication extends Application {

	private UiVersionRegistry uiVersionRegistry;

	@Override
	public void onCreate() {
		super.onCreate();
		initUiVersionRegistry();
	}

	protected void initUiVersionRegistry() {
		uiVersionRegistry = new UiVersionRegistry();
	}

	public UiVersionRegistry getUiVersionRegistry() {
		return uiVersionRegistry;
	}

	public String getAppId() {
		return getPackageName();
	}
}
