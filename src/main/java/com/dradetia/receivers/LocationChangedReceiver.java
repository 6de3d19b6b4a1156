/*
 * Turns location-manager broadcasts into the app's own broadcasts. A provider-enabled extra set to
 * false sends PROVIDER_DISABLED. A location-changed extra is forwarded as LOCATION_RECEIVED, with
 * the Location under INTENT_EXTRA_LOCATION. The two checks are independent, so one incoming intent
 * can trigger both broadcasts, either one, or neither.
 */
package com.dradetia.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

public class LocationChangedReceiver
  extends BroadcastReceiver
{
  public static final String INTENT_EXTRA_LOCATION = "com.dradetia.intent.extras.LOCATION";
  public static final String INTENT_LOCATION_RECEIVED = "com.dradetia.intent.LOCATION_RECEIVED";
  public static final String INTENT_PROVIDER_DISABLED = "com.dradetia.intent.PROVIDER_DISABLED";
  protected static String TAG = "LocationChangedReceiver";
  
  public void onReceive(Context context, Intent intent)
  {
    String providerStatusKey = LocationManager.KEY_PROVIDER_ENABLED;
    String locationkey = LocationManager.KEY_LOCATION_CHANGED;
    // The default of true is never used because hasExtra is checked first; an extra set to true
    // sends nothing.
    if (intent.hasExtra(providerStatusKey) && !intent.getBooleanExtra(providerStatusKey, true))
    {
      Intent providerDisabledIntent = new Intent(INTENT_PROVIDER_DISABLED);
      context.sendBroadcast(providerDisabledIntent);
    }
    if (intent.hasExtra(locationkey))
    {
      Location location = (Location)intent.getExtras().get(locationkey);
      Intent locationReceivedIntent = new Intent(INTENT_LOCATION_RECEIVED);
      locationReceivedIntent.putExtra(INTENT_EXTRA_LOCATION, location);
      context.sendBroadcast(locationReceivedIntent);
    }
  }
}
