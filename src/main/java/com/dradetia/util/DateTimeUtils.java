/*
 * Formats a date's age relative to the current clock and parses internet date strings.
 * getDisplayDate sorts the age into seconds, minutes, hours or an absolute timestamp. The string
 * parser tries RFC 822 patterns, then RFC 3339, through the Apache HTTP DateUtils. parseTime
 * reuses one static Time instance across calls.
 */
package com.dradetia.util;

import android.content.Context;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;

public class DateTimeUtils
{
  private static Time sTime = new Time();
  
  public static long getCurrentTime(Context context)
  {
    return System.currentTimeMillis();
  }
  
  public static String getDisplayDate(Date date)
  {
    return getDisplayDate(date, null);
  }
  
  public static String getDisplayDate(Date date, String timeZone)
  {
    long current = System.currentTimeMillis();
    // Integer division truncates, so 119 999 ms ago becomes 119 seconds.
    long diffSeconds = (current - date.getTime()) / 1000L;
    String str = "";
    // A future date gives a negative age and also lands here.
    if (diffSeconds < 60L)
    {
      str = "less than a minute ago";
    }
    else if (diffSeconds < 3600L)
    {
      // diffSeconds / 60 is already a truncated long, so round changes nothing: 119 s gives 1
      // minute, 120 s gives 2 minutes.
      long minutes = Math.round(diffSeconds / 60L);
      if (minutes == 1L) {
        str = "1 minute ago";
      } else {
        str = String.valueOf(minutes) + " minutes ago";
      }
    }
    else if (diffSeconds < 86400L)
    {
      // Also truncated: 7199 s gives 1 hour, 7200 s gives 2 hours.
      long hours = Math.round(diffSeconds / 60L / 60L);
      if (hours == 1L) {
        str = "1 hour ago";
      } else {
        str = String.valueOf(hours) + " hours ago";
      }
    }
    else if (diffSeconds < 31536000L)
    {
      SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy hh:mm a");
      if (!StringUtils.isNullOrEmpty(timeZone)) {
        // Without a zone, the formatter uses the device's default time zone.
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
      }
      str = formatter.format(date);
    }
    // Ages of 31536000 seconds (365 days) or more match no branch, so the empty string is
    // returned.
    return str;
  }
  
  /** Parses RFC 822 dates first, then falls back to RFC 3339; returns null if neither matches. */
  public static Date getDateFromInternetDateTimeString(String value)
  {
    Date date = null;
    try
    {
      String[] rfc822Formats = { "EEE, d MMM yyyy HH:mm:ss zzz", "EEE, d MMM yyyy HH:mm zzz", "EEE, d MMM yyyy HH:mm:ss", "EEE, d MMM yyyy HH:mm", "d MMM yyyy HH:mm:ss zzz", "d MMM yyyy HH:mm zzz", "d MMM yyyy HH:mm:ss", "d MMM yyyy HH:mm" };
      date = DateUtils.parseDate(value, rfc822Formats);
    }
    catch (DateParseException rfc822Exception)
    {
      try
      {
        String[] rfc3339Formats = { "yyyy'-'MM'-'dd'T'HH':'mm':'ssZZZ", "yyyy'-'MM'-'dd'T'HH':'mm':'ss.SSSZZZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy'-'MM'-'dd'T'HH':'mm':'ss", "yyyy'-'MM'-'dd HH':'mm':'ss", "yyyy'-'MM'-'dd" };
        date = DateUtils.parseDate(value, rfc3339Formats);
      }
      catch (DateParseException rfc3339Exception) {}
    }
    return date;
  }
  
  public static long parseTime(String time)
  {
    // This parse overwrites every field of the shared sTime. Passing false to toMillis uses its
    // isDst field rather than ignoring it.
    sTime.parse3339(time);
    return sTime.toMillis(false);
  }
}
