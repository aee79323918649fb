package com.brarovio.manchi_matalu.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class JsonUtils {

	// GETs the URL and returns the body, or null when the request fails.
	public static String getJSONString(String url) {
		// Blocking: call off the main thread. An HTTP error status throws too, giving null.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
