/*
 * Keeps one shared wrapper around a Google Analytics Tracker. activityStart stores the application
 * context and builds a new tracker with fixed settings, using the activity's canonical class name
 * as the screen name. It then installs an exception reporter, optionally tags an instance ID and
 * sends an app view hit. getTracker and dispatch depend on mContext, which only activityStart
 * sets, so a start with a non-null activity must come first. activityStop only flushes queued
 * hits.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dradetia.R;
import com.dradetia.util.LogUtils;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public class SeedTracker {

  private static final String TAG = LogUtils.makeLogTag(SeedTracker.class);
  private static final boolean GA_AUTO_ACTIVITY_TRACKING = true;
  private static final boolean GA_ANONYMIZE_IP = true;
  private static final boolean GA_REPORT_UNCAUGHT_EXCEPTIONS = true;
  /**
   * A percentage, so 100.0 keeps every hit.
   */
  private static final double GA_SAMPLE_RATE = 100.0;
  /**
   * In seconds, the unit setSessionTimeout takes.
   */
  private static final long GA_SESSION_TIMEOUT = 30;
  private static SeedTracker mInstance = null;
  private Context mContext;
  private Tracker mTracker = null;
  private Thread.UncaughtExceptionHandler mHandler;
  private Thread.UncaughtExceptionHandler mDefaultHandler;
  /**
   * Each key maps to itself, so getActivityName's lookup returns the canonical class name
   * unchanged.
   */
  private final Map<String, String> mActivityNameMap = new HashMap<String, String>();
  
  private SeedTracker() {
    
  }
  
  public static SeedTracker getInstance() {
    // Created lazily on the first call and reused afterwards.
    if (mInstance == null)
      mInstance = new SeedTracker();
    return mInstance;
  }
  
  /**
   * Each call replaces any earlier tracker. activityStart sends the app view hit after these
   * settings and the instance ID are applied, so that hit carries them.
   */
  private void setTracker(Activity context, String trackingID) {
    mTracker = GoogleAnalytics.getInstance(context).newTracker(trackingID);
    mTracker.setAnonymizeIp(GA_ANONYMIZE_IP);
    mTracker.enableAutoActivityTracking(GA_AUTO_ACTIVITY_TRACKING);
    mTracker.setSampleRate(GA_SAMPLE_RATE);
    mTracker.setSessionTimeout(GA_SESSION_TIMEOUT);
    mTracker.setAppName(context.getString(R.string.app_name));
    mTracker.setScreenName(getActivityName(context));
    // Stays empty if the package lookup fails, and the empty value is still sent as the app
    // version.
    String appVersion = "";
    try {
      appVersion = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      Log.e(TAG, "Error setting app version.");
    }
    mTracker.setAppVersion(appVersion); 
 
  }
  
  public static Tracker getTracker() {
    // mContext stays null until activityStart runs with a non-null activity, so an earlier call
    // throws here.
    if (getInstance().mContext == null)
      throw new IllegalStateException("You must call SeedTracker.getInstance().setContext(context) or startActivity(activity) before calling getTracker()");

    return getInstance().mTracker;
  }
  
  public void activityStart(Activity activity, String trackingID, long instanceID) {
    if (activity == null) {
      Log.e(TAG, "Context can't be null");
    } else {
      mContext = activity.getApplicationContext();
      setTracker(activity,trackingID);
      
      if (GA_REPORT_UNCAUGHT_EXCEPTIONS) {
        setExceptionHandler();
      }
      
      // A negative ID means none is sent. Zero is accepted, and 42 is sent as "42".
      if(instanceID >= 0) {
        mTracker.set("INSTANCE_ID", String.valueOf(instanceID));
        
      }
      // Sent last, so it carries the tracker settings and instance ID applied above.
      mTracker.send(new HitBuilders.AppViewBuilder().build());
    }
  }

  /**
   * Wraps the default handler that was installed before this tracker's own reporter, so that
   * handler still receives the exception after it is reported. A later start replaces the
   * reporter instead of wrapping the earlier one, so each crash is reported once.
   */
  private void setExceptionHandler() {
      if (Thread.getDefaultUncaughtExceptionHandler() != mHandler)
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      mHandler = new ExceptionReporter(
          mTracker, 
          mDefaultHandler,
          mContext);
      ((ExceptionReporter)mHandler).setExceptionParser(new AnalyticsExceptionParser());
      Thread.setDefaultUncaughtExceptionHandler(mHandler);
  }
  
  /**
   * Ignores both arguments and only flushes queued hits.
   */
  public void activityStop(Activity activity, String trackingID) {
    dispatch();
  }

  public void dispatch() {
    // mContext must already be set by activityStart.
    GoogleAnalytics.getInstance(mContext.getApplicationContext()).dispatchLocalHits();
    
  }
  
  private String getActivityName(Activity activity) {
    // The canonical name is also the key in mActivityNameMap.
    String name = activity.getClass().getCanonicalName();
    if (mActivityNameMap.containsKey(name)) {
      name = mActivityNameMap.get(name);
    } else {
      mActivityNameMap.put(name, name);
    }
    
    return name;
  }

}
