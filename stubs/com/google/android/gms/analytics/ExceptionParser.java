package com.google.android.gms.analytics;

/**
 * Stand-in for Google's analytics service (see GoogleAnalytics): describes an uncaught exception
 * for an exception hit.
 */
public interface ExceptionParser {

  String getDescription(String threadName, Throwable t);

}
