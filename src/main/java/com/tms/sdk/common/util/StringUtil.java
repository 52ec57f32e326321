package com.tms.sdk.common.util;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class StringUtil {

	private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>|&[a-zA-Z#0-9]+;");

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * True when any of the strings is empty.
	 */
	public static boolean isEmptyArr(String[] strs) {
		for (String str : strs) {
			if (isEmpty(str)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when the text holds an HTML tag or entity.
	 */
	public static boolean isHtml(String str) {
		return !isEmpty(str) && HTML_TAG.matcher(str).find();
	}

	/**
	 * True when the text parses as a JSON object or array.
	 */
	public static boolean isJSONValid(String str) {
		try {
			new JSONObject(str);
			return true;
		} catch (Exception e) {
			try {
				new JSONArray(str);
				return true;
			} catch (Exception e2) {
				return false;
			}
		}
	}
}
