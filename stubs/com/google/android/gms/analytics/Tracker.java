package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Google's analytics service (see GoogleAnalytics): keeps the fields set on it and
 * queues each hit it is sent, made of those fields and the hit's own.
 */
public class Tracker {

  static final String HIT_TYPE = "hitType";

  private final GoogleAnalytics mAnalytics;
  private final Map<String, String> mFields = new HashMap<String, String>();

  Tracker(GoogleAnalytics analytics, String trackingId) {
    mAnalytics = analytics;
    mFields.put("trackingId", trackingId);
  }

  public void set(String key, String value) {
    mFields.put(key, value);
  }

  public void setAnonymizeIp(boolean anonymize) {
    set("anonymizeIp", String.valueOf(anonymize));
  }

  /**
   * Here this only stores a field, so no screen hits are sent automatically, unlike the library.
   */
  public void enableAutoActivityTracking(boolean enabled) {
    set("autoActivityTracking", String.valueOf(enabled));
  }

  /**
   * The rate is only stored, so no hit is ever dropped, unlike the library, which samples hits.
   */
  public void setSampleRate(double sampleRate) {
    set("sampleRate", String.valueOf(sampleRate));
  }

  public void setSessionTimeout(long sessionTimeout) {
    set("sessionTimeout", String.valueOf(sessionTimeout));
  }

  public void setAppName(String appName) {
    set("appName", appName);
  }

  public void setScreenName(String screenName) {
    set("screenName", screenName);
  }

  public void setAppVersion(String appVersion) {
    set("appVersion", appVersion);
  }

  public void send(Map<String, String> params) {
    Map<String, String> hit = new TreeMap<String, String>(mFields);
    hit.putAll(params);
    mAnalytics.queue(hit);
  }

}
