/*
 * Listener for dialog choices: either an item id, or a positive or negative answer. Each answer
 * comes in four overloads that carry a View, a boolean, both, or nothing, so implementers must
 * supply all of them.
 */
package com.dradetia.activities.interfaces;

import android.view.View;

public interface OnDialogSelectedListener {
	
	public void onDialogItemSelected(int id);
	
	public void onDialogPositiveSelected(boolean selected);
	
	public void onDialogPositiveSelected(View view);
	
	public void onDialogPositiveSelected(View view, boolean selected);
	
	public void onDialogPositiveSelected();
	
	public void onDialogNegativeSelected(boolean selected);
	
	public void onDialogNegativeSelected(View view);
	
	public void onDialogNegativeSelected(View view, boolean selected);
	
	public void onDialogNegativeSelected();

}
