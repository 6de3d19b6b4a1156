/*
 * Holds the system LocationManager, fetched once in the constructor and shared with subclasses
 * through the protected field. An active request picks the best enabled provider for the criteria
 * and registers the PendingIntent with it. Passive requests are left to subclasses, and
 * removeUpdates cancels what that same PendingIntent registered.
 */
package com.dradetia.util;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;

public abstract class BaseLocationUpdateRequester
{
  protected LocationManager mLocationManager;
  
  protected BaseLocationUpdateRequester(Context context)
  {
    this.mLocationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
  }
  
  public void requestLocationUpdates(long minTime, long minDistance, Criteria criteria, PendingIntent pendingIntent)
  {
    String provider = this.mLocationManager.getBestProvider(criteria, true);
    // When no enabled provider matches the criteria, no request is made and nothing is reported.
    if (provider != null) {
      this.mLocationManager.requestLocationUpdates(provider, minTime, minDistance, pendingIntent);
    }
  }
  
  public abstract void requestPassiveLocationUpdates(long minTime, long minDistance, PendingIntent pendingIntent);
  
  public LocationManager getLocationManager()
  {
    return this.mLocationManager;
  }
  
  public void removeUpdates(PendingIntent pendingIntent)
  {
    this.mLocationManager.removeUpdates(pendingIntent);
  }
}
