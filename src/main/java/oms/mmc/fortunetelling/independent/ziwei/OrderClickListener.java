/*
 * The click handler for the order menu item: it starts an order recovery through OrderSyncManager,
 * using the pay type from the registry's pay UI manager.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.Activity;
import android.view.View;

import oms.mmc.order.OrderPopupHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.OrderSyncManager;
import oms.mmc.fortunetelling.independent.ziwei.provider.ZiweiPayProvider;
import oms.mmc.ui.UiVersionRegistry;

final class OrderClickListener implements View.OnClickListener {

	final Activity activity;
	final OrderPopupHelper orderHelper;
	final UiVersionRegistry registry;

	OrderClickListener(Activity activity, OrderPopupHelper orderHelper, UiVersionRegistry registry) {
		this.activity = activity;
		this.orderHelper = orderHelper;
		this.registry = registry;
	}

	@Override
    public void onClick(View v) {
		// The cast requires the registry to return a ZiweiPayProvider for this activity; any other
		// type throws ClassCastException. A new OrderSyncManager is created on every click.
		new OrderSyncManager(activity, orderHelper).startRecover(((ZiweiPayProvider) registry.getPayUiManager(activity)).getPayType());
	}
}
