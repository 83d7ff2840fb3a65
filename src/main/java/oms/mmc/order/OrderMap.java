/*
 * One order: a person fingerprint and an app id fixed at creation, plus a mutable map of string
 * fields that OrderManager stores as JSON.
 */
package oms.mmc.order;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个订单：所属人物的指纹、应用id，以及订单的字段（如 paycode、content）。
 */
public class OrderMap {

	final String fingerPrint;
	final String appId;
	final Map<String, String> values = new HashMap<String, String>();

	OrderMap(String fingerPrint, String appId) {
		this.fingerPrint = fingerPrint;
		this.appId = appId;
	}

	public static OrderMap newInstance(String fingerPrint, String appId) {
		return new OrderMap(fingerPrint, appId);
	}

	public void putString(String key, String value) {
		// A repeated key replaces the earlier value.
		values.put(key, value);
	}

	public String getString(String key) {
		return values.get(key);
	}

	public String getFingerPrint() {
		return fingerPrint;
	}
}
