/*
 * Hosts a LunarDateTimeView in a focusable popup and sits between the view and the caller's
 * listener. The view reports to this object, which dismisses the popup and then forwards the same
 * arguments. The caller shows the popup through getPopupWindow.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A LunarDateTimeView in a popup window, which closes once the date is confirmed.
 */
public class LunarDateTimePopup implements OnLunarDateTimeSetListener {

	private final OnLunarDateTimeSetListener listener;
	private final PopupWindow popupWindow;

	public LunarDateTimePopup(Context context, OnLunarDateTimeSetListener listener) {
		this.listener = listener;
		LunarDateTimeView view = new LunarDateTimeView(context, this);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFF4EEF5));
		// With outside touches enabled, a tap outside the popup dismisses it without a date being
		// set.
		popupWindow.setOutsideTouchable(true);
	}

	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	@Override
	public void onDateTimeSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String text) {
		// The popup is closed before the caller's listener runs.
		popupWindow.dismiss();
		listener.onDateTimeSet(view, type, year, month, day, hour, text);
	}
}
