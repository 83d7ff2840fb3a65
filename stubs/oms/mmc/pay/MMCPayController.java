package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the maker's billing SDK, which sold a product through a payment service. There is
 * no payment service here: every purchase answers unpaid (onPayFailure). Only a test's own call
 * to answerPaidForTest makes the next purchase of that product answer paid; the app never calls
 * it.
 */
public class MMCPayController {

	private static final Set<String> paidForTest = new HashSet<String>();

	private final PayCallback callback;

	public MMCPayController(Context context, PayCallback callback) {
		this.callback = callback;
	}

	/**
	 * Test hook: the next purchase of productId answers paid.
	 */
	public static void answerPaidForTest(String productId) {
		synchronized (paidForTest) {
			paidForTest.add(productId);
		}
	}

	/**
	 * Buys productId for the person the content names and tells the callback how it ended.
	 */
	public void pay(Activity activity, String productId, String productName, ServiceContent content) {
		boolean paid;
		synchronized (paidForTest) {
			paid = paidForTest.remove(productId);
		}
		String orderId = UUID.randomUUID().toString();
		if (paid) {
			callback.onPaySuccess(orderId, productId, content);
		} else {
			callback.onPayFailure(orderId, productId, content);
		}
	}

	/**
	 * The payment service's screen would answer here; none is ever started.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * What a purchase is for (a JSON text of the app's choosing), with the version of its format.
	 */
	public static class ServiceContent {
		private final int version;
		private final String content;

		public ServiceContent(int version, String content) {
			this.version = version;
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		/**
		 * Reads the form that toString writes, as the order server hands it back.
		 */
		public static ServiceContent parse(String text) throws JSONException {
			JSONObject json = new JSONObject(text);
			return new ServiceContent(json.getInt("version"), json.getString("content"));
		}

		@Override
		public String toString() {
			JSONObject json = new JSONObject();
			try {
				json.put("version", version);
				json.put("content", content);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			return json.toString();
		}
	}
}
