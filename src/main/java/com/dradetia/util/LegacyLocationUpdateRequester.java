/*
 * Handles passive updates without a passive provider. An inexact repeating alarm on the
 * elapsed-realtime clock fires the PendingIntent and does not wake the device.
 */
package com.dradetia.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

public class LegacyLocationUpdateRequester extends BaseLocationUpdateRequester {
	/**
	 * 15 * 60 * 1000 = 900 000 ms, used as both the first delay and the repeat interval.
	 */
	public static long MAX_TIME = 15 * 60 * 1000;
	protected AlarmManager        alarmManager;

	protected LegacyLocationUpdateRequester(Context context) {
		super(context);
		alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	}

	public void requestPassiveLocationUpdates(long minTime, long minDistance, PendingIntent pendingIntent){
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + MAX_TIME, MAX_TIME, pendingIntent);
	}
}
