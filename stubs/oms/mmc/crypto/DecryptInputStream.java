package oms.mmc.crypto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the maker's decrypting stream over the app's encrypted reading texts. It decodes
 * nothing: there is no key, so every read fails with an IOException and the reader takes its
 * error path.
 */
public class DecryptInputStream extends InputStream {

	private final InputStream in;

	public DecryptInputStream(byte[] key, InputStream in) {
		this.in = in;
	}

	@Override
	public int read() throws IOException {
		throw new IOException("nothing can be decoded without the key");
	}

	@Override
	public void close() throws IOException {
		in.close();
	}
}
