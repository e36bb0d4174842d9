package com.beldano.designsaree2018.json;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads a JSON body from a URL.
 */
public class JsonUtils {

	public JsonUtils(Context context) {
	}

	// Returns the whole body read from url, or null when reading fails.
	public static String getJSONString(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
				return scanner.hasNext() ? scanner.next() : "";
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
