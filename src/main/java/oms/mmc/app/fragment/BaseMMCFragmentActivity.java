package oms.mmc.app.fragment;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.app.MMCApplication;
import oms.mmc.ui.UiVersionRegistry;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * Base of the app's activities: the content sits between a top bar and a bottom bar. Once the
 * content is set, the title, top bar and bottom bar hooks let the screen fill them.
 */
public class BaseMMCFragmentActivity extends FragmentActivity {

	private MMCTopBarView topBarView;
	private boolean topBarShown = true;

	public Activity getActivity() {
		return this;
	}

	public MMCTopBarView getTopBarView() {
		return topBarView;
	}

	public UiVersionRegistry getUiProvider() {
		return ((MMCApplication) getApplication()).getUiVersionRegistry();
	}

	/**
	 * Takes effect at once, or when the content is set if that comes later.
	 */
	public void showTopBar(boolean show) {
		topBarShown = show;
		if (topBarView != null) {
			topBarView.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The app ships no ad service, so there is nothing to switch.
	 */
	public void setAdEnabled(boolean enabled) {
	}

	public void setFullScreenStyle(boolean fullScreen) {
		if (fullScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		LinearLayout root = new LinearLayout(this);
		root.setId(R.id.oms_mmc_base_layout);
		root.setOrientation(LinearLayout.VERTICAL);
		topBarView = new MMCTopBarView(this);
		MMCBottomBarView bottomBarView = new MMCBottomBarView(this);
		root.addView(topBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(bottomBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		super.setContentView(root);
		showTopBar(topBarShown);
		setupTitle(topBarView.getTitleView());
		setupTopBar(topBarView);
		setupBottomBar(bottomBarView);
	}

	protected void setupTitle(TextView titleView) {
		titleView.setText(getTitle());
	}

	protected void setupTopBar(MMCTopBarView topBar) {
	}

	protected void setupBottomBar(MMCBottomBarView bottomBar) {
	}
}
