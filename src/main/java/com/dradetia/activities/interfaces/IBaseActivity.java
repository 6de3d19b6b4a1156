/*
 * Contract for starting a child screen, by class or by Intent, and getting its outcome through an
 * IResultCallback handler.
 */
package com.dradetia.activities.interfaces;

import android.content.Intent;

public interface IBaseActivity {
	
	public void launchSubActivity(Class activity, IResultCallback handler);
	
	public void launchSubActivity(Intent intent, IResultCallback handler);

}
