/*
 * Overrides the legacy alarm-based passive request with a real registration on the passive
 * provider. That provider delivers fixes that other requesters obtain, sent to the given
 * PendingIntent.
 */
package com.dradetia.util;

import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationManager;

public class FroyoLocationUpdateRequester
  extends LegacyLocationUpdateRequester
{
  public FroyoLocationUpdateRequester(Context context)
  {
    super(context);
  }
 
  public void requestPassiveLocationUpdates(long minTime, long minDistance, PendingIntent pendingIntent){
	  mLocationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, minTime, minDistance, pendingIntent);
  }
  
}
