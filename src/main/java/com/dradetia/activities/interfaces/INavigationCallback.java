/*
 * Callbacks for stepping forward, stepping back, or running an action named by a tag.
 */
package com.dradetia.activities.interfaces;

public interface INavigationCallback {
	
	public void next();
	
	public void previous();
	
	public void action(String tag);
	
}
