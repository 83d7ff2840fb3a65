/*
 * Base application that resets two booleans on each start: "xiaoxian" in the default preferences,
 * and DataConstants.xiaoXianKey in the private data file. It also supplies a default web URL.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.preference.PreferenceManager;

import oms.mmc.app.MMCApplication;
import oms.mmc.fortunetelling.independent.ziwei.util.DataConstants;

public class BaseZiWeiApplication extends MMCApplication {

	@Override
	public void onCreate() {
		super.onCreate();

		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("xiaoxian", false).commit();
		// This is a virtual call, so a subclass override such as ZiWeiApplication's decides which
		// value is written here.
		clearFirstRunFlag();
	}
	
	public void clearFirstRunFlag() {
		getSharedPreferences(DataConstants.dataFileName, Context.MODE_PRIVATE).edit().putBoolean(DataConstants.xiaoXianKey, false).commit();
	}

	public String getWebUrl() {
		return "http://m.fortune.example/Qinsuan/qinsuan/mid/16";
	}
}
