package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google's analytics service, which no reachable registry serves. One instance a
 * process holds the hits its trackers send; dispatching writes each to the log under the tag
 * GoogleAnalytics and sends nothing.
 */
public class GoogleAnalytics {

  private static final String TAG = "GoogleAnalytics";
  private static GoogleAnalytics sInstance;

  private final List<Map<String, String>> mHits = new ArrayList<Map<String, String>>();

  private GoogleAnalytics() {
  }

  /**
   * The context is ignored here; the library's instance also dispatches queued hits on its own
   * schedule.
   */
  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new GoogleAnalytics();
    }
    return sInstance;
  }

  public Tracker newTracker(String trackingId) {
    return new Tracker(this, trackingId);
  }

  synchronized void queue(Map<String, String> hit) {
    mHits.add(hit);
  }

  public synchronized void dispatchLocalHits() {
    for (Map<String, String> hit : mHits) {
      Log.i(TAG, hit.toString());
    }
    mHits.clear();
  }

}
