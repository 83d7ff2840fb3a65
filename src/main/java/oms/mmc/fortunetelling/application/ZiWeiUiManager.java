/*
 * UI manager that ZiWeiMainActivity creates; its initUi hook is empty, so it adds nothing beyond
 * BaseUiManager.
 */
package oms.mmc.fortunetelling.application;

import android.app.Activity;

import oms.mmc.manager.BaseUiManager;

/**
 * 传统紫微斗数
 * 
 */
public class ZiWeiUiManager extends BaseUiManager{

	public ZiWeiUiManager(Activity context) {
		super(context);
	}

	@Override
	protected void initUi() {
		
	}
}
