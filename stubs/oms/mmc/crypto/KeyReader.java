package oms.mmc.crypto;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the maker's key reader, which read the key of the app's encrypted reading texts.
 * No key is shipped (the texts are not ours to decode), so reading it always fails.
 */
public class KeyReader {

	public static byte[] readKey(Context context) throws IOException {
		throw new IOException("no key is shipped");
	}
}
