package oms.mmc.pay;

import oms.mmc.pay.MMCPayController.ServiceContent;

/**
 * Stand-in for the maker's billing SDK: told how a purchase ended. code is the order id,
 * productCode the product bought, content the service content the purchase carried.
 */
public interface PayCallback {

	void onPaySuccess(String code, String productCode, ServiceContent content);

	void onPayFailure(String code, String productCode, ServiceContent content);

	void onPayCancel(String code, String productCode, ServiceContent content);
}
