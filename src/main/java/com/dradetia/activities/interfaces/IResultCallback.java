/*
 * Receives the result Intent of a finished sub-activity, split into ok and cancel cases.
 */
package com.dradetia.activities.interfaces;

import android.content.Intent;

public interface IResultCallback {
	
	public void resultOk(Intent data);
	
	public void resultCancel(Intent data);

}
