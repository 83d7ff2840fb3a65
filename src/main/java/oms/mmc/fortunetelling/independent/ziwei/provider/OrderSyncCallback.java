/*
 * Relays the cloud order response given to onRecoverData straight into OrderSyncManager.startSync,
 * where it is checked and queued for parsing.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import oms.mmc.pay.LiuRiMingPanCallback;

class OrderSyncCallback implements LiuRiMingPanCallback<String> {
    final OrderSyncManager manager;

    OrderSyncCallback(OrderSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRecoverData(String result) {
        manager.startSync(result);
    }
}
