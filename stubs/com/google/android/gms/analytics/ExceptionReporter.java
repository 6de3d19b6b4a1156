package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google's analytics service (see GoogleAnalytics): reports an uncaught exception
 * as a hit, dispatches it, then hands the exception on to the handler it wraps.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

  private final Tracker mTracker;
  private final Thread.UncaughtExceptionHandler mOriginalHandler;
  private final Context mContext;
  private ExceptionParser mExceptionParser;

  public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler,
      Context context) {
    mTracker = tracker;
    mOriginalHandler = originalHandler;
    mContext = context;
  }

  public void setExceptionParser(ExceptionParser parser) {
    mExceptionParser = parser;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable t) {
    Map<String, String> hit = new HashMap<String, String>();
    hit.put(Tracker.HIT_TYPE, "exception");
    // Without a parser the description is t.toString() here, unlike the library, which defaults to
    // a StandardExceptionParser.
    hit.put("description", mExceptionParser != null
        ? mExceptionParser.getDescription(thread.getName(), t) : t.toString());
    hit.put("fatal", "1");
    mTracker.send(hit);
    GoogleAnalytics.getInstance(mContext).dispatchLocalHits();
    if (mOriginalHandler != null) {
      mOriginalHandler.uncaughtException(thread, t);
    }
  }

}
