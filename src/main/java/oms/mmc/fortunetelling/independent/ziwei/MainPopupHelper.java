/*
 * Two static helpers that set up a top bar: one fills its popup menu and the other adds a share
 * button. showMainPopup shows the right button, enables the popup and inflates the menu layout. It
 * then wires six menu items to a single shared PopupMenuClickListener, which tells them apart by
 * view id. The order item is wired separately, through OrderPopupHelper with an
 * OrderClickListener.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import oms.mmc.order.OrderPopupHelper;
import oms.mmc.ui.UiVersionRegistry;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

public class MainPopupHelper {

	public static void showMainPopup(Activity activity, MMCTopBarView topBar, UiVersionRegistry uiVersionRegistry) {
		topBar.getRightButton().setVisibility(View.VISIBLE);
		topBar.setEnablePopupWindows(true);

		View popupView = LayoutInflater.from(activity).inflate(R.layout.ziwei_plug_main_popup_layout, null);
		// The window comes from the top bar, so the listener dismisses the same popup that shows
		// this content.
		final PopupWindow window = topBar.getPopupWindow();
		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.oms_mmc_popup_in);
		popupView.setAnimation(anim);

		PopupMenuClickListener listener = new PopupMenuClickListener(window, activity);
		popupView.findViewById(R.id.popup_notify_item).setOnClickListener(listener);
		popupView.findViewById(R.id.popup_advise_item).setOnClickListener(listener);
		popupView.findViewById(R.id.popup_share_item).setOnClickListener(listener);
		popupView.findViewById(R.id.popup_wechat_item).setOnClickListener(listener);
		popupView.findViewById(R.id.popup_mark_item).setOnClickListener(listener);
		popupView.findViewById(R.id.popup_update_item).setOnClickListener(listener);
		OrderPopupHelper orderHelper = OrderPopupHelper.from(popupView.findViewById(R.id.popup_order_item));
		orderHelper.setOnClickListener(new OrderClickListener(activity, orderHelper, uiVersionRegistry));

		topBar.setPopupContentView(popupView);
	}

	public static void addShareButton(Context activity, MMCTopBarView topBar, View.OnClickListener shareClick) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View imageButton = inflater.inflate(R.layout.ziwei_plug_share_image_button, null);
		imageButton.setOnClickListener(shareClick);
		// Index 0 puts the share button first in the right layout, ahead of any views already
		// there.
		topBar.getRightLayout().addView(imageButton, 0);
	}
}
