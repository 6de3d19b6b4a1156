/*
 * Holds shared tuning values and Android version flags. The distance limit is derived from the
 * radius, and each flag compares the running SDK level with a release code once, when the class
 * loads.
 */
package com.dradetia;

public class AppConstants 
{
	public static int DEFAULT_RADIUS	= 150;
	/**
	 * Computed once at class load with integer division, 150 / 2 = 75, so a later change to
	 * DEFAULT_RADIUS does not change it.
	 */
	public static int MAX_DISTANCE		= DEFAULT_RADIUS / 2;
	/**
	 * Evaluated in int arithmetic as 900000 milliseconds, then widened to long.
	 */
	public static long MAX_TIME			= 1000 * 60 * 15;				// Fifteen minutes
		
	/*
	 * Define some booleans which tell us which Android version we are using.
	 */
	public static boolean SUPPORTS_GINGERBREAD = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD;
	public static boolean SUPPORTS_HONEYCOMB = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
	public static boolean SUPPORTS_FROYO = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO;
	public static boolean SUPPORTS_ECLAIR = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ECLAIR;

	public static String ACTIVE_LOCATION_UPDATE_PROVIDER_DISABLED = "com.dradetia.active_location_update_provider_disabled";
}
