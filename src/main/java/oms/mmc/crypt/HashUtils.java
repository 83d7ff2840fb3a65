/*
 * Turns text into a lowercase hex SHA-1 digest of its UTF-8 bytes.
 */
package oms.mmc.crypt;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具。
 */
public class HashUtils {

	/**
	 * SHA-1 (hex) of the text's UTF-8 bytes.
	 */
	public static String hash(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
				// Masking and two-digit padding keep leading zeros, so byte 0x0a gives "0a" and
				// the digest is always 40 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
