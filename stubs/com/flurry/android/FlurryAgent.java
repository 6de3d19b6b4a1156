package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics service, which no reachable registry serves in the form the
 * app calls. Each call writes what it was given to the log under the tag FlurryAgent and sends
 * nothing.
 */
public final class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	/**
	 * Passing true installs no crash handler in this stub, unlike the Flurry SDK, which then
	 * captures and reports uncaught exceptions.
	 */
	public static void setCaptureUncaughtExceptions(boolean capture) {
		Log.i(TAG, "setCaptureUncaughtExceptions " + capture);
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession " + apiKey);
	}

	public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
		Log.i(TAG, "logEvent " + eventId + " " + parameters + " timed=" + timed);
	}

	public static void endTimedEvent(String eventId) {
		Log.i(TAG, "endTimedEvent " + eventId);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}

}
