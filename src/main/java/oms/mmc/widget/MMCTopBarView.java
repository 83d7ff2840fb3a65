/*
 * Builds a horizontal bar in code: a back button, a title that takes the leftover width, and a
 * wrapper layout holding a right button that starts hidden. The bar is the click listener of both
 * buttons. The left one asks the hosting Activity to go back. The right one opens a single lazily
 * built PopupWindow under itself, but only after setEnablePopupWindows(true). Callers fill the
 * popup through setPopupContentView and reach the child views through the getters.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The top bar of the app's screens: a back button on the left, the title, and on the right a
 * layout holding the right button (hidden until a screen shows it). With popups enabled the right
 * button opens the popup under it.
 */
public class MMCTopBarView extends LinearLayout implements View.OnClickListener {

	private final Button leftButton;
	private final TextView titleView;
	private final LinearLayout rightLayout;
	private final Button rightButton;
	private PopupWindow popupWindow;
	private boolean popupEnabled;

	public MMCTopBarView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(0xFF6A2C70);
		// dp rounds to the nearest pixel. At density 1.5, dp(6) is (int)(9.0 + 0.5) = 9 and dp(44)
		// is (int)(66.0 + 0.5) = 66.
		int pad = dp(6);
		setPadding(pad, pad, pad, pad);

		leftButton = new Button(context);
		leftButton.setText("<");
		leftButton.setTextColor(Color.WHITE);
		leftButton.setBackgroundColor(0xFF8E4A95);
		leftButton.setOnClickListener(this);
		addView(leftButton, new LayoutParams(dp(44), dp(40)));

		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(18);
		titleView.setGravity(Gravity.CENTER);
		titleView.setSingleLine(true);
		// Width 0 with weight 1 gives the title whatever the two buttons leave, so a long title
		// stays on its single line instead of pushing the right button off the bar.
		addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		rightLayout = new LinearLayout(context);
		rightLayout.setGravity(Gravity.CENTER_VERTICAL);
		rightButton = new Button(context);
		// the menu button's word; screens that use the button for something else set their own
		rightButton.setText("更多");
		rightButton.setTextColor(Color.WHITE);
		rightButton.setBackgroundColor(0xFF8E4A95);
		// GONE rather than INVISIBLE, so the hidden button takes no room and the title can use the
		// whole right side.
		rightButton.setVisibility(GONE);
		rightButton.setOnClickListener(this);
		rightLayout.addView(rightButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
		addView(rightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	public Button getLeftButton() {
		return leftButton;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public Button getRightButton() {
		return rightButton;
	}

	public ViewGroup getRightLayout() {
		return rightLayout;
	}

	public void setEnablePopupWindows(boolean enable) {
		// Read on each right-button click, so turning it off later stops the popup from opening
		// without touching the popup itself.
		popupEnabled = enable;
	}

	public PopupWindow getPopupWindow() {
		// Built once on first use and kept, so setPopupContentView and the right button always
		// work on this same window.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(getContext());
			popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			// Focusable and outside-touchable with a background drawable set, so a tap outside the
			// popup closes it.
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFF4EEF5));
		}
		return popupWindow;
	}

	public void setPopupContentView(View view) {
		getPopupWindow().setContentView(view);
	}

	@Override
	public void onClick(View v) {
		if (v == leftButton) {
			// Only an Activity can be told to go back; with any other context a tap on the left
			// button does nothing.
			if (getContext() instanceof Activity) {
				((Activity) getContext()).onBackPressed();
			}
		} else if (v == rightButton && popupEnabled) {
			// A listener set through getRightButton().setOnClickListener replaces this view as the
			// button's listener, and then this branch no longer runs.
			getPopupWindow().showAsDropDown(rightButton);
		}
	}
}
