package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK: told the result of an update check.
 */
public interface UmengUpdateListener {

	/**
	 * @param response response.hasUpdate tells whether a newer version is published
	 */
	void onUpdateReturned(UpdateResponse response);
}
