/*
 * Saves through apply, which writes to disk in the background, then tells the inherited
 * backupManager that data changed.
 */
package com.dradetia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class GingerbreadSharedPreferenceSaver
  extends FroyoSharedPreferenceSaver
{
  public GingerbreadSharedPreferenceSaver(Context context)
  {
    super(context);
  }
  
  public void savePreferences(SharedPreferences.Editor editor, boolean async)
  {
    editor.apply();
    this.backupManager.dataChanged();
  }
}
