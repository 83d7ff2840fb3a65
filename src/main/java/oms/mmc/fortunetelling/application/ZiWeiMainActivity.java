package oms.mmc.fortunetelling.application;

import oms.mmc.manager.UiManager;
import oms.mmc.ui.MainUiActivity;

/**
 * 传统紫微主界面
 * 
 *
 */
public class ZiWeiMainActivity extends MainUiActivity {

	@Override
	public UiManager getUiManager() {
		// Returns a new manager on every call, so init and handleBackKey never share one instance.
		return new ZiWeiUiManager(getActivity());
	}
}
