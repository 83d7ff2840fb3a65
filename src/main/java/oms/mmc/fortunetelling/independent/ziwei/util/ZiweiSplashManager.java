package oms.mmc.fortunetelling.independent.ziwei.util;

/**
 * The splash screen's ad slot. The app ships no ad service, so there is no ad to load or free.
 */
public class ZiweiSplashManager {

	public static void init() {
	}

	public static void release() {
	}
}
