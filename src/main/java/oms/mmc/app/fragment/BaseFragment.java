package oms.mmc.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.app.MMCApplication;
import oms.mmc.ui.UiVersionRegistry;
import oms.mmc.util.AppUtils;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * Base of the app's fragments. Its view is the screen's content between the fragment's own top
 * bar and bottom bar; the hooks let the screen fill them once the content exists.
 */
public class BaseFragment extends Fragment {

	private View rootView;
	private MMCTopBarView topBar;
	private boolean topBarEnabled = true;
	private boolean topBarVisible = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		rootView = root;
		MMCBottomBarView bottomBar = new MMCBottomBarView(getActivity());
		if (topBarEnabled) {
			topBar = new MMCTopBarView(getActivity());
			root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		View content = onCreateContentView(inflater, root, savedInstanceState);
		if (content != null) {
			root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		}
		root.addView(bottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		if (topBar != null) {
			setTitle(topBar.getTitleView());
			setupTopBar(topBar);
			configureButton(topBar.getRightButton());
			setTopBarVisible(topBarVisible);
		}
		setupBottomBar(bottomBar);
		initViews();
		return root;
	}

	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	protected void setTitle(TextView titleView) {
	}

	protected void setupTopBar(MMCTopBarView topBar) {
	}

	protected void configureButton(Button rightButton) {
	}

	protected void setupBottomBar(MMCBottomBarView bottomBar) {
	}

	/**
	 * Runs once the content view exists, so findViewById reaches it.
	 */
	protected void initViews() {
	}

	public String getPageName() {
		return getClass().getSimpleName();
	}

	public MMCTopBarView getTopBar() {
		return topBar;
	}

	/**
	 * Decides, before the view is created, whether the fragment has a top bar at all.
	 */
	public void setTopBarEnabled(boolean enabled) {
		topBarEnabled = enabled;
	}

	/**
	 * Takes effect at once, or when the view is created if that comes later.
	 */
	public void setTopBarVisible(boolean visible) {
		topBarVisible = visible;
		if (topBar != null) {
			topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The app ships no ad service, so there is nothing to switch.
	 */
	public void setAdEnabled(boolean enabled) {
	}

	public UiVersionRegistry getUiProvider() {
		return ((MMCApplication) getActivity().getApplication()).getUiVersionRegistry();
	}

	/**
	 * Reaches the content while the view is being built, and the fragment's view after that.
	 */
	public View findViewById(int id) {
		View root = rootView != null ? rootView : getView();
		return root == null ? null : root.findViewById(id);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Shares the app through the system share sheet.
	 */
	public View.OnClickListener getShareListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String title = getString(R.string.ziwei_plug_app_share_title);
				AppUtils.shareText(getActivity(), title, title, getString(R.string.ziwei_plug_app_share_text, getActivity().getPackageName()));
			}
		};
	}
}
