package oms.mmc.user;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A person as the order records know it: name, gender (1 = male), birth time in millis and date
 * type. Its fingerprint names the person in the orders. All persons here belong to one app, so
 * the app id is not kept.
 */
public class PersonMap {

	final String name;
	final int gender;
	final long time;
	final int type;

	private PersonMap(String name, int gender, long time, int type) {
		this.name = name;
		this.gender = gender;
		this.time = time;
		this.type = type;
	}

	public static PersonMap newInstance(String name, int gender, long time, int type, String appId) {
		return new PersonMap(name, gender, time, type);
	}

	/** MD5 (hex) of name, gender, birth time to the second and date type. */
	public String getFingerPrint2() {
		String text = name + "|" + gender + "|" + time / 1000 + "|" + type;
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
