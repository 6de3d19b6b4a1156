/*
 * Saves by calling commit on the editor, which writes synchronously on the calling thread; no
 * backup notification is sent.
 */
package com.dradetia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradetia.util.base.SharedPreferenceSaver;

public class LegacySharedPreferenceSaver
        extends SharedPreferenceSaver
{
  public LegacySharedPreferenceSaver(Context context) { super(context); }
  
  public void savePreferences(SharedPreferences.Editor editor, boolean async) { editor.commit(); }
}
