/*
 * Receives broadcasts, but onReceive is empty, so each incoming intent is dropped and nothing is
 * forwarded.
 */
package com.dradetia.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PassiveLocationChangedReceiver extends BroadcastReceiver
{
  protected static String TAG = "PassiveLocationChangedReceiver";
  
  public void onReceive(Context context, Intent intent)
  {
	  
  }
}
