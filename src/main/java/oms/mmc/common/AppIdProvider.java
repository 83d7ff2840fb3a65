/*
 * Gives the app id as the context's package name.
 */
package oms.mmc.common;

import android.content.Context;

/**
 * 应用id：即应用的包名。
 */
public class AppIdProvider {

	public static String getAppId(Context context) {
		return context.getPackageName();
	}
}
