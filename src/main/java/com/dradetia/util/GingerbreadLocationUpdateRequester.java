/*
 * Skips the base class's getBestProvider step. It hands the criteria straight to the
 * LocationManager overload that chooses a provider itself.
 */
package com.dradetia.util;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Criteria;

public class GingerbreadLocationUpdateRequester
  extends FroyoLocationUpdateRequester
{
  public GingerbreadLocationUpdateRequester(Context context)
  {
    super(context);
  }
  
  public void requestLocationUpdates(long minTime, long minDistance, Criteria criteria, PendingIntent pendingIntent)
  {
    this.mLocationManager.requestLocationUpdates(minTime, minDistance, criteria, pendingIntent);
  }
}
