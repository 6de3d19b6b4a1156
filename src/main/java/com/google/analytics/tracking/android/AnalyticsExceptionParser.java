package com.google.analytics.tracking.android;

import com.google.android.gms.analytics.ExceptionParser;

/**
 * Describes an uncaught exception in one line: its class and message, where it was thrown, and
 * the thread.
 */
public class AnalyticsExceptionParser implements ExceptionParser {

  @Override
  public String getDescription(String threadName, Throwable t) {
    StringBuilder description = new StringBuilder(t.getClass().getName());
    if (t.getMessage() != null) {
      description.append(": ").append(t.getMessage());
    }
    StackTraceElement[] trace = t.getStackTrace();
    // An empty stack trace drops the location part, leaving only the class, the message and the
    // thread.
    if (trace.length > 0) {
      description.append(" at ").append(trace[0].getClassName()).append('.')
          .append(trace[0].getMethodName()).append(':').append(trace[0].getLineNumber());
    }
    description.append(" (thread ").append(threadName).append(')');
    return description.toString();
  }

}
