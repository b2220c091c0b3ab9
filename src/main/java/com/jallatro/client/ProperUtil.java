/*
 * Two small helpers: the current time in epoch milliseconds, boxed as a Long, and an input stream
 * read to its end and decoded with the named charset.
 */
package com.jallatro.client;

import java.io.IOException;
import java.io.InputStream;

public class ProperUtil {

	public static Long getDateTime() {
		return System.currentTimeMillis();
	}

	public static String changeInputStream(InputStream inputStream, String encoding) throws IOException {
		// An unknown encoding name throws UnsupportedEncodingException, which is a subclass of
		// IOException.
		return new String(inputStream.readAllBytes(), encoding);
	}
}
