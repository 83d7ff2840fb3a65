package oms.mmc.app;

import android.app.Activity;
import android.widget.Button;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.widget.MMCTopBarView;

/**
 * A top-bar activity whose right button the screen sets up through configureButton.
 */
public class BaseMMCActivity extends BaseMMCFragmentActivity {

	public Activity getContext() {
		return this;
	}

	@Override
	protected void setupTopBar(MMCTopBarView topBar) {
		configureButton(topBar.getRightButton());
	}

	protected void configureButton(Button rightButton) {
	}
}
