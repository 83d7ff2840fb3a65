package oms.mmc.fortunetelling.application;

import oms.mmc.manager.UiManager;
import oms.mmc.ui.MainUiActivity;

/**
 * 传统紫微主界面
 * 
 *
 */
public class ZiWeiMainActivity extends MainUiActivity {

	private UiManager uiManager;

	@Override
	public UiManager getUiManager() {
		// Made on the first call, so init and handleBackKey share one instance.
		if (uiManager == null) {
			uiManager = new ZiWeiUiManager(getActivity());
		}
		return uiManager;
	}
}
