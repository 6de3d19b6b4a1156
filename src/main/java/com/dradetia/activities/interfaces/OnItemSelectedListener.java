/*
 * Reports a picked item with its group, list position, row id, name and image name.
 */
package com.dradetia.activities.interfaces;

public interface OnItemSelectedListener {
	
	public void onItemSelected(int groupId, int position, long id, String name,
			String imageName);

}
