/*
 * Static helpers with no shared state: file-size and date formatting, device identity, file and
 * stream I/O, bitmap saving and Android version checks. getOrCreateDeviceId is built on
 * getDeviceId and isEmpty, and it caches its result in the default preferences.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 工具类
 * 
 * 
 */
public class CommonUtils {

	/**
	 * 格式化文件大小，保留两位小数
	 * 
	 * @param size
	 * @return
	 */
	public static String formatFileSize(long size) {
		String result;
		// Picks the largest unit the size reaches, and prints counts below 1024 as plain bytes.
		if (size >= 1024 * 1024 * 1024) {
			// index is the position of the decimal point. Appending "000" ensures at least two
			// digits follow it, so cutting at index + 3 keeps two decimals, truncated, not
			// rounded. Example: 1536 gives 1.5, index 1, so "1.5000" is cut to "1.50" and becomes
			// "1.50KB".
			int index = String.valueOf(size / (1024f * 1024f * 1024f)).indexOf(".");
			result = String.valueOf(size / (1024f * 1024f * 1024f) + "000").substring(0, index + 3) + "GB";
		} else if (size >= 1024 * 1024) {
			int index = String.valueOf(size / (1024f * 1024f)).indexOf(".");
			result = String.valueOf(size / (1024f * 1024f) + "000").substring(0, index + 3) + "MB";
		} else if (size >= 1024) {
			int index = String.valueOf(size / (1024f)).indexOf(".");
			result = String.valueOf(size / (1024f) + "000").substring(0, index + 3) + "KB";
		} else {
			result = String.valueOf(size) + "B";
		}
		return result;
	}

	/**
	 * 获取设备id，用于标示设备
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager telephonyManager = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE));
		String telId = null;
		try {
			// Any exception, such as a SecurityException, is swallowed and null is returned; the
			// service itself may also return null.
			telId = telephonyManager.getDeviceId();
		} catch (Exception e) {
		}
		return telId;
	}

	public static String readFile(File file) throws IOException {
		return readFileWithCharset(file, "UTF-8");
	}

	public static String readFileWithCharset(File file, String charset) throws IOException {
		// Each line gets a trailing "\n" whatever its original ending, so "\r\n" becomes "\n" and
		// a last line gains one; an empty file gives "". try-with-resources closes the stream even
		// when reading fails.
		try (FileInputStream fi = new FileInputStream(file)) {
			BufferedReader br = new BufferedReader(new InputStreamReader(fi, charset));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line).append("\n");
			}
			br.close();
			return sb.toString();
		}
	}

	public static String formatDate(String dateFormat, long time) {
		// A new formatter on each call avoids sharing SimpleDateFormat across threads; it uses the
		// default locale and time zone, and an invalid pattern throws IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(new Date(time));
	}

	/**
	 * copy流信息
	 * 
	 * @param in
	 *            读取流
	 * @param out
	 *            写出流
	 * @param bufferSize
	 *            缓冲容量
	 * @throws IOException
	 */
	public static void copyStream(InputStream in, OutputStream out, int bufferSize) throws IOException {
		final byte[] buffer = new byte[bufferSize];
		int offset = 0;
		while (true) {
			// Each read fills the buffer from index 0, so offset stays 0. bufferSize must be above
			// zero, or read returns 0 and the loop never ends. Neither stream is closed; the
			// caller owns both.
			int length = in.read(buffer);
			if (length == -1) {
				break;
			}
			out.write(buffer, offset, length);
		}
		out.flush();
	}

	public static boolean isExternalStorageMounted() {
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static boolean saveBitmap(Bitmap bm, File f, Bitmap.CompressFormat format, int quality) {
		boolean result = false;
		try {
			FileOutputStream out = new FileOutputStream(f);
			bm.compress(format, quality, out);
			out.flush();
			out.close();
			// True means compress, flush and close all finished without an exception.
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isEmpty(CharSequence text) {
		// Null and zero length both count as empty; whitespace does not.
		return text == null || text.length() == 0;
	}

	public static String formatTime(long time) {
		return formatDate("yyyy/MM/dd aa HH:mm:ss", time);
	}

	public static String getOrCreateDeviceId(Context context) {
		final SharedPreferences perferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Fallback order is cached value, telephony id, ANDROID_ID, then a random UUID. Each step
		// runs only if the one before gave null or "".
		String deviceId = perferences.getString("device_id", null);
		if (isEmpty(deviceId)) {
			deviceId = getDeviceId(context);
			if (isEmpty(deviceId)) {
				deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			if (isEmpty(deviceId)) {
				deviceId = UUID.randomUUID().toString();
				Log.error("uuid:" + deviceId);
			}
			// Stored once, so later calls return the same id until the preferences are cleared.
			perferences.edit().putString("device_id", deviceId).commit();
		}
		return deviceId;
	}

	public static boolean isEclairOrLater() {
		// Each of these version checks is true on the named release and on every later one.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
	}

	public static boolean isGingerbreadOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	public static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * 判断是否JellyBean及其以上版本
	 * 
	 * @return
	 */
	public static boolean isJellyBeanOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}
}
