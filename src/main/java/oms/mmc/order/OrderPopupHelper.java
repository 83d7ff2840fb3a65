/*
 * Wraps a popup menu item view. Clicks go straight to the view, and the end of a recovery sets its
 * selected state.
 */
package oms.mmc.order;

import android.view.View;

/**
 * 弹出菜单中的“订单恢复”一项：接收点击，并在恢复结束时标出结果（恢复到订单时该项为选中状态）。
 */
public class OrderPopupHelper {

	final View itemView;

	OrderPopupHelper(View itemView) {
		this.itemView = itemView;
	}

	public static OrderPopupHelper from(View itemView) {
		return new OrderPopupHelper(itemView);
	}

	public void setOnClickListener(View.OnClickListener listener) {
		itemView.setOnClickListener(listener);
	}

	/**
	 * Called on the main thread when a recovery ends.
	 */
	public void onRecoverFinished(boolean success) {
		// A failed recovery clears a selection left by an earlier success.
		itemView.setSelected(success);
	}
}
