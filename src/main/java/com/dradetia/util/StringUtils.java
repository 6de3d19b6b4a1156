/*
 * Holds a static string check that treats null the same as the empty string.
 */
package com.dradetia.util;

public class StringUtils {

	/**
	 * True for a null or zero-length string.
	 */
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

}
