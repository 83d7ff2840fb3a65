/*
 * Keeps orders in the private preferences file, one JSON array string per app id. addOrder reads
 * the array, appends an object of fingerprint and values, and writes the array back. getOrders
 * rebuilds OrderMap objects from it. Both methods are synchronized on the class, so one
 * read-append-write cannot interleave with another.
 */
package oms.mmc.order;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地订单库：每个应用的订单以 JSON 数组存于私有的 "mmc_orders" 文件，键为应用id。
 */
public class OrderManager {

	static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("mmc_orders", Context.MODE_PRIVATE);
	}

	public static synchronized void addOrder(Context context, OrderMap order) {
		SharedPreferences prefs = getPrefs(context);
		try {
			// A missing key reads as an empty array, so an app's first order starts a new list.
			JSONArray orders = new JSONArray(prefs.getString(order.appId, "[]"));
			JSONObject json = new JSONObject();
			json.put("fingerprint", order.fingerPrint);
			json.put("values", new JSONObject(order.values));
			orders.put(json);
			prefs.edit().putString(order.appId, orders.toString()).commit();
		} catch (JSONException e) {
			// On a JSON error the order is logged and not stored.
			Log.logException("addOrder", e);
		}
	}

	/**
	 * All orders of the app, oldest first.
	 */
	public static synchronized List<OrderMap> getOrders(Context context, String appId) {
		List<OrderMap> result = new ArrayList<OrderMap>();
		try {
			JSONArray orders = new JSONArray(getPrefs(context).getString(appId, "[]"));
			for (int i = 0; i < orders.length(); i++) {
				JSONObject json = orders.getJSONObject(i);
				OrderMap order = OrderMap.newInstance(json.getString("fingerprint"), appId);
				JSONObject values = json.getJSONObject("values");
				Iterator<String> keys = values.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// Every value is read back as a string.
					order.putString(key, values.getString(key));
				}
				result.add(order);
			}
		} catch (JSONException e) {
			// A malformed entry stops parsing, but the orders read before it are still returned.
			Log.logException("getOrders", e);
		}
		return result;
	}
}
