package oms.mmc.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's calls out to other apps: the market, mail, WeChat and the share sheet.
 */
public class AppUtils {

	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	/**
	 * The maker's SDK needs no set-up in this build.
	 */
	public static void initSdk(Context context) {
	}

	public static void openMarket(Activity activity) {
		startView(activity, "market://details?id=" + activity.getPackageName());
	}

	public static void openMarket(Activity activity, String keyword) {
		startView(activity, "market://search?q=" + Uri.encode(keyword));
	}

	public static void openMiaoxun(Activity activity) {
		openMarket(activity, "miaoxun");
	}

	public static void openFeedback(Activity activity, String appName) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, appName);
		start(activity, intent);
	}

	/**
	 * Returns whether WeChat is installed and was started.
	 */
	public static boolean openWeChat(Activity activity) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
		return intent != null && start(activity, intent);
	}

	public static void shareText(Activity activity, String chooserTitle, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		start(activity, Intent.createChooser(intent, chooserTitle));
	}

	/**
	 * Shares a picture through the share sheet: it is written to a file the other app can read,
	 * and sent with the subject and text.
	 */
	public static void shareBitmap(Activity activity, Bitmap bitmap, Bitmap.CompressFormat format, int quality, String chooserTitle,
			String subject, String text) {
		File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
		File file = new File(dir, "share." + (format == Bitmap.CompressFormat.PNG ? "png" : "jpg"));
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(format, quality, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.logException("share image not written", e);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		start(activity, Intent.createChooser(intent, chooserTitle));
	}

	/**
	 * Shares what a view shows, drawn into a bitmap of the given config.
	 */
	public static void shareView(Activity activity, View view, Bitmap.CompressFormat format, int quality, Bitmap.Config config,
			String chooserTitle, String subject, String text) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
		view.draw(new Canvas(bitmap));
		shareBitmap(activity, bitmap, format, quality, chooserTitle, subject, text);
	}

	/**
	 * The price level the shop sells at; this build has one, level 0.
	 */
	public static int getPriceLevel(Context context) {
		return 0;
	}

	/**
	 * The name a product is sold under: the app's name, then the product's.
	 */
	public static String formatProductName(Context context, Object format, String name) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()) + "-" + name;
	}

	private static void startView(Activity activity, String uri) {
		start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}

	private static boolean start(Activity activity, Intent intent) {
		try {
			activity.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			Log.warn("no activity for " + intent);
			return false;
		}
	}
}
