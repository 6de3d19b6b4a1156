/*
 * Notified with the integer id of the button bar entry that was selected.
 */
package com.dradetia.activities.interfaces;

public interface OnButtonBarSelectedListener {
	
	public void onButtonBarSelected(int buttonId);

}
