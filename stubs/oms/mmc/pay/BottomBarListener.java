package oms.mmc.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.pay.MMCPayController.ServiceContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the maker's billing SDK's order recovery, which asked the order server for every
 * order bought on this device or account. There is no order server here: a recovery finds no
 * orders and answers nothing (an empty answer), unless a test's own call to giveOrderForTest gave
 * it some, which the next recovery answers once, in the server's form:
 * {"servicecontents": "[{\"serverid\": product, \"servicecontent\": ServiceContent}, ...]"}.
 */
public class BottomBarListener {

	private static BottomBarListener instance;
	private static final List<JSONObject> ordersForTest = new ArrayList<JSONObject>();

	public static synchronized BottomBarListener getInstance(Context context) {
		if (instance == null) {
			instance = new BottomBarListener();
		}
		return instance;
	}

	/**
	 * Test hook: the next recovery finds this order of productId.
	 */
	public static void giveOrderForTest(String productId, ServiceContent content) throws JSONException {
		JSONObject order = new JSONObject();
		order.put("serverid", productId);
		order.put("servicecontent", content.toString());
		synchronized (ordersForTest) {
			ordersForTest.add(order);
		}
	}

	public void recoverOrders(String userId, String userToken, String deviceId, String payType, String appId,
			LiuRiMingPanCallback<String> callback) {
		JSONArray orders = new JSONArray();
		synchronized (ordersForTest) {
			if (ordersForTest.isEmpty()) {
				callback.onRecoverData("");
				return;
			}
			for (JSONObject order : ordersForTest) {
				orders.put(order);
			}
			ordersForTest.clear();
		}
		JSONObject answer = new JSONObject();
		try {
			answer.put("servicecontents", orders.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		callback.onRecoverData(answer.toString());
	}
}
