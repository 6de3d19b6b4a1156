/*
 * Derives a log tag from a class's simple name; a 30-character name keeps only its first 23
 * characters.
 */
package com.dradetia.util;

public class LogUtils {

	/** Android refuses log tags longer than this. */
	private static final int MAX_LOG_TAG_LENGTH = 23;

	public static String makeLogTag(Class cls) {
		String tag = cls.getSimpleName();
		return tag.length() > MAX_LOG_TAG_LENGTH ? tag.substring(0, MAX_LOG_TAG_LENGTH) : tag;
	}

}
