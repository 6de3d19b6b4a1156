/*
 * Declares one no-argument callback, chooseInstance, for implementers to provide.
 */
package com.dradetia.activities.interfaces;

public interface IMultiInstance {
	
	public void chooseInstance();

}
