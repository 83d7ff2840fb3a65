package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's answer to an update check: whether a newer version is
 * published, its version name and its change log. No check here ever finds one.
 */
public class UpdateResponse {

	public boolean hasUpdate;
	public String version;
	public String updateLog;
}
