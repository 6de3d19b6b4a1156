package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google's analytics service (see GoogleAnalytics): builds the fields of a hit.
 */
public class HitBuilders {

  public static class AppViewBuilder {

    public Map<String, String> build() {
      Map<String, String> hit = new HashMap<String, String>();
      hit.put(Tracker.HIT_TYPE, "appview");
      return hit;
    }
  }

}
