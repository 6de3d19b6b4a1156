/*
 * Checks DateTimeUtils' relative display strings at the edge of each bucket, and its parsing of
 * internet dates in RFC 822-style and ISO 8601 forms with several offsets.
 */
package com.dradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {

	private static final long SECOND = 1000L;
	private static final long DAY = 24 * 60 * 60 * SECOND;

	/**
	 * Builds a date that many milliseconds before now and formats it for the Tokyo zone.
	 */
	private static String ago(long millis) {
		return DateTimeUtils.getDisplayDate(new Date(System.currentTimeMillis() - millis), "Asia/Tokyo");
	}

	@Test
	public void displayDatesSayHowLongAgo() {
		// Bucket edges: 59 s is under a minute, 119 s is still 1 minute since minutes round down,
		// 330 s gives 5, 3700 s gives 1 hour, and one second short of a day gives 23 hours.
		assertEquals("less than a minute ago", ago(59 * SECOND));
		assertEquals("1 minute ago", ago(119 * SECOND));
		assertEquals("5 minutes ago", ago(330 * SECOND));
		assertEquals("1 hour ago", ago(3700 * SECOND));
		assertEquals("23 hours ago", ago(DAY - SECOND));

		// At two days the display switches to an absolute date in the given zone, or in the
		// default zone when none is passed.
		Date twoDaysAgo = new Date(System.currentTimeMillis() - 2 * DAY);
		SimpleDateFormat tokyo = new SimpleDateFormat("MM/dd/yy hh:mm a");
		tokyo.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
		assertEquals(tokyo.format(twoDaysAgo), DateTimeUtils.getDisplayDate(twoDaysAgo, "Asia/Tokyo"));
		assertEquals(new SimpleDateFormat("MM/dd/yy hh:mm a").format(twoDaysAgo), DateTimeUtils.getDisplayDate(twoDaysAgo));
		// Past a year the display is an empty string.
		assertEquals("", ago(366 * DAY));
	}

	@Test
	public void internetDatesAreReadInEitherForm() {
		Date expected = Date.from(Instant.parse("2026-12-15T18:12:36Z"));
		assertEquals(expected, DateTimeUtils.getDateFromInternetDateTimeString("Tue, 15 Dec 2026 18:12:36 GMT"));
		// All three forms name the same instant: 19:12 at +0100 and 13:12 at -0500 are both 18:12
		// UTC.
		assertEquals(expected, DateTimeUtils.getDateFromInternetDateTimeString("15 Dec 2026 19:12:36 +0100"));
		assertEquals(expected, DateTimeUtils.getDateFromInternetDateTimeString("2026-12-15T13:12:36-0500"));
		assertEquals(Date.from(Instant.parse("2026-12-15T18:12:36.250Z")),
				DateTimeUtils.getDateFromInternetDateTimeString("2026-12-15T18:12:36.250+0000"));
		// Unparseable text gives null rather than an exception.
		assertNull(DateTimeUtils.getDateFromInternetDateTimeString("next Tuesday"));

		assertEquals(expected.getTime(), DateTimeUtils.parseTime("2026-12-15T18:12:36.000Z"));
		assertEquals(expected.getTime(), DateTimeUtils.parseTime("2026-12-15T20:12:36.000+02:00"));
	}

}
