/*
 * Declares one callback, chooseMap, that receives an integer map id.
 */
package com.dradetia.activities.interfaces;

public interface IMultiMap {
	
	public void chooseMap(int mapId);

}
