package oms.mmc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * The bottom bar of the app's screens: empty and hidden until a screen gives it a layout.
 */
public class MMCBottomBarView extends FrameLayout {

	public MMCBottomBarView(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public void setBottomLayout(int layoutRes) {
		removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
		setVisibility(VISIBLE);
	}
}
