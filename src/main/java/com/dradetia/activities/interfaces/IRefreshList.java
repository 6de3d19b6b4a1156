/*
 * Lets a caller ask for the list to reload and for its header text to change.
 */
package com.dradetia.activities.interfaces;

public interface IRefreshList {
	
	public void refreshList();
	
	public void updateListHeader(String text);

}
