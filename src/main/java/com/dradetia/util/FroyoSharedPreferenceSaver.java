/*
 * Commits a preference editor and then tells the platform's BackupManager that the app's data
 * changed, so every save also asks for a backup; the async flag has no effect here.
 */
package com.dradetia.util;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;

public class FroyoSharedPreferenceSaver
  extends LegacySharedPreferenceSaver
{
  protected BackupManager backupManager;

  public FroyoSharedPreferenceSaver(Context context)
  {
    super(context);
    this.backupManager = new BackupManager(context);
  }

  /**
   * Writes synchronously, then flags data for backup.
   */
  public void savePreferences(SharedPreferences.Editor editor, boolean async)
  {
    editor.commit();
    this.backupManager.dataChanged();
  }
}
