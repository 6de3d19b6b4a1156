package com.dradetia;

public class ContentConstants 
{
	public static final int SETTINGS						= 1;
	public static final String SETTINGS_PATH				= "settings";
	public static final String SETTINGS_URI					= "content://%1$s/" + SETTINGS_PATH;
	/**
	 * Unqualified column names, in contrast to the table-qualified lists further down.
	 */
	public static final String[] SETTINGS_PROJECTION		= new String[] { "_id", "Name", "Value", "Type" };

	public static final int SQL								= 2;
	public static final String SQL_PATH						= "sql";
	public static final String SQL_URI						= "content://%1$s/" + SQL_PATH;

	public static final int ADS								= 3;
	public static final String ADS_PATH						= "ads";
	public static final String ADS_URI						= "content://%1$s/" + ADS_PATH;
	public static final String[] ADS_PROJECTION				= new String[] { "_id", "ImageURL", "URL", "Weight" };

	public static final int INSTANCES						= 4;
	public static final String INSTANCES_PATH				= "instances";
	public static final String INSTANCES_URI				= "content://%1$s/" + INSTANCES_PATH;
	public static final String[] INSTANCES_PROJECTION		= new String[] { "_id", "TimeZone" };

	public static final int MENUITEMS						= 5;
	public static final String MENUITEMS_PATH				= "instance/#/menuitems";
	/**
	 * Takes two arguments: the authority, then the instance ID that fills the # in MENUITEMS_PATH.
	 */
	public static final String MENUITEMS_URI				= "content://%1$s/instance/%2$s/menuitems";
	/**
	 * An SQL ORDER BY fragment that returns items in ascending SortID order.
	 */
	public static final String MENUITEMS_SORT				= "SortID ASC";
	public static final String[] MENUITEMS_PROJECTION		= new String[] { "_id", "Name", "Description", "Type", "Image", "ImageURL", "ParentMenuItemID" };

	public static final int SUBMENUITEMS					= 6;
	public static final String SUBMENUITEMS_PATH			= "instance/#/menuitem/#";
	/**
	 * Three slots: authority, instance ID and menu item ID. This set has no projection of its own.
	 */
	public static final String SUBMENUITEMS_URI				= "content://%1$s/instance/%2$s/menuitem/%3$s";
	public static final String SUBMENUITEMS_SORT			= "SortID ASC";

	public static final int WEATHER							= 7;
	public static final String WEATHER_PATH					= "instance/#/weather";
	public static final String WEATHER_URI					= "content://%1$s/instance/%2$s/weather";
	/**
	 * Qualified with the table name, matching the qualified columns in WEATHER_PROJECTION.
	 */
	public static final String WEATHER_SORT					= "WeatherItems.Day ASC";
	/**
	 * Every column is aliased, so the cursor sees plain names such as TempHigh. The row key comes
	 * back as ID rather than _id. The trailing comma after the last element is legal in a Java
	 * array initializer.
	 */
	public static final String[] WEATHER_PROJECTION			= new String[] { "WeatherItems._id AS ID", 
																		"WeatherItems.InstanceID AS InstanceID",
																		"WeatherItems.Day AS Day",
																		"WeatherItems.Location AS Location",
																		"WeatherItems.ImageURL AS ImageURL",
																		"WeatherItems.Icon AS Icon",
																		"WeatherItems.SkyIcon AS SkyIcon",
																		"WeatherItems.TempHigh AS TempHigh",
																		"WeatherItems.TempLow AS TempLow",
																		"WeatherItems.Precipitation AS Precipitation",
																		"WeatherItems.HeatIndex AS HeatIndex",
																		"WeatherItems.WindChill AS WindChill",
																		"WeatherItems.Summary AS Summary",
																		"WeatherItems.Detail AS Detail",
																		"WeatherItems.Active AS Active",
};

	public static final int IMAGE							= 8;
	public static final String IMAGE_PATH					= "image/#";
	public static final String IMAGE_URI					= "content://%1$s/image/%2$s";
	
	public static final int LOCATIONS						= 9;
	public static final String LOCATIONS_PATH				= "instance/#/locations";
	public static final String LOCATIONS_URI				= "content://%1$s/instance/%2$s/locations";
	/**
	 * Orders by SortID first, then by Name among rows with equal SortID.
	 */
	public static final String LOCATIONS_SORT				= "Locations.SortID, Locations.Name";
	/**
	 * Unlike the weather list, these columns carry no aliases.
	 */
	public static final String[] LOCATIONS_PROJECTION		= new String[] { "Locations._id", "Locations.Name", 
																		"Locations.ShortName",
																		"Locations.CustomAtt1",
																		"Locations.CustomAtt2",
																		"Locations.CustomAtt5",
																		"Locations.CustomAtt6",
																		"Locations.CustomAtt7",
																		"Locations.Latitude",
																		"Locations.Longitude",
																		"Locations.X",
																		"Locations.Y"};

	public static final int SYNCRESET						= 101;
	public static final String SYNCRESET_PATH				= "syncreset/#";
	public static final String SYNCRESET_URI				= "content://%1$s/syncreset/%2$s";
	
	public static final int SYNCUPDATE						= 102;
	public static final String SYNCUPDATE_PATH				= "syncupdate/#";
	public static final String SYNCUPDATE_URI				= "content://%1$s/syncupdate/%2$s";
	
	public static final int SYNCGET							= 103;
	public static final String SYNCGET_PATH					= "syncget/#";
	public static final String SYNCGET_URI					= "content://%1$s/syncget/%2$s";
	/**
	 * Aliases keep the _id, SyncID and Favorite names free of the Events table prefix.
	 */
	public static final String[] SYNC_EVENTS_PROJECTION		= new String[] { "Events._id AS _id", "Events.SyncID AS SyncID", "Events.Favorite AS Favorite"};
	
	public static final int PARTICIPANTS					= 104;
	public static final String PARTICIPANTS_PATH			= "event/#/participants";
	public static final String PARTICIPANTS_URI				= "content://%1$s/event/%2$s/participants";
	
	public static final int NOTE							= 105;
	/**
	 * Two # segments, filled by the second and third template arguments in that order.
	 */
	public static final String NOTE_PATH					= "note/#/id/#";
	public static final String NOTE_URI						= "content://%1$s/note/%2$s/id/%3$s";
	public static final String[] NOTE_PROJECTION			= new String[] { "Notes" }; 

	public static final int TILED_MAP_LAYERS				= 106;
	/**
	 * Uses * rather than #, so this path segment is not limited to the numeric placeholder used
	 * elsewhere.
	 */
	public static final String TILED_MAP_LAYERS_PATH		= "tiledmaplayers/*";
	public static final String TILED_MAP_LAYERS_URI			= "content://%1$s/tiledmaplayers/%2$s";
	public static final String TILED_MAP_LAYERS_SORT		= "List5.Name";
	/**
	 * Aliases drop the List5 prefix, so cursor columns are named _id, Name, CustomAtt1 and
	 * CustomAtt2.
	 */
	public static final String[] TILED_MAP_LAYERS_PROJECTION= new String[] { 	"List5._id AS _id",
																				"List5.Name AS Name",
																				"List5.CustomAtt1 AS CustomAtt1",
																				"List5.CustomAtt2 AS CustomAtt2"};

	public static final int TILED_MAP_LAYER					= 107;
	public static final String TILED_MAP_LAYER_PATH			= "tiledmaplayer/#";
	public static final String TILED_MAP_LAYER_URI			= "content://%1$s/tiledmaplayer/%2$s";

	public static final int TILED_MAP_ANNOTATIONS			= 108;
	public static final String TILED_MAP_ANNOTATIONS_PATH	= "tiledmapannotations/#";
	public static final String TILED_MAP_ANNOTATIONS_URI	= "content://%1$s/tiledmapannotations/%2$s";
	public static final String TILED_MAP_ANNOTATIONS_SORT	= "";
	/**
	 * Three custom attributes only, with no _id column.
	 */
	public static final String[] TILED_MAP_ANNOTATIONS_PROJECTION	= new String[] { 	"List3.CustomAtt3 AS CustomAtt3",
																						"List3.CustomAtt4 AS CustomAtt4",
																						"List3.CustomAtt5 AS CustomAtt5"};
		
	public static final int TILED_MAP_FLAGS					= 109;
	public static final String TILED_MAP_FLAGS_PATH			= "tiledmapflags/*";
	public static final String TILED_MAP_FLAGS_URI			= "content://%1$s/tiledmapflags/%2$s";
	public static final String TILED_MAP_FLAGS_SORT			= "List6.Name";
	/**
	 * Unlike TILED_MAP_LAYERS_PROJECTION, this list has no _id column.
	 */
	public static final String[] TILED_MAP_FLAGS_PROJECTION	= new String[] { 	"List6.Name AS Name",
																				"List6.CustomAtt1 AS CustomAtt1",
																				"List6.CustomAtt2 AS CustomAtt2",
																				"List6.CustomAtt3 AS CustomAtt3"};

	public static final int TILED_MAP_FLAG					= 110;
	public static final String TILED_MAP_FLAG_PATH			= "tiledmapflag/#";
	public static final String TILED_MAP_FLAG_URI			= "content://%1$s/tiledmapflag/%2$s";
	
 	/**
 	 * Starts the second run of codes after 110, at 111.
 	 */
 	public static final int ASSETS							= 111;
	public static final String ASSETS_PATH					= "assets";
	public static final String ASSETS_URI					= "content://%1$s/" + ASSETS_PATH;
	/**
	 * Each column is aliased to its bare name, so it is read back without the Assets prefix.
	 */
	public static final String[] ASSETS_PROJECTION			= new String[] { "Assets._id AS _id", 
																				"Assets.Name AS Name", 
																				"Assets.URL AS URL", 
																				"Assets.Target AS Target", 
																				"Assets.Type AS Type" };

	public static final int ASSET							= 112;
	public static final String ASSET_PATH					= "asset/#";
	public static final String ASSET_URI					= "content://%1$s/asset/%2$s";

}
