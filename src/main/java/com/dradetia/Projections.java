/*
 * Column lists for three queries, each name qualified by its table. One list combines Stories
 * columns with ScavengerItems.Completed, so the query it serves must include both tables.
 */
package com.dradetia;

public class Projections 
{
	/**
	 * Feeds.Name appears twice, the second time aliased as Type, so the cursor holds the same
	 * value under Name and Type.
	 */
	public static final String[] FEEDS				= new String[] { "Feeds._id", "Feeds.Name", "Feeds.URL", "Feeds.FeedTypeID", "Feeds.Name AS Type"};
	public static final String[] SCAVENGER_LIST		= new String[] { "Stories._id", "Stories.Title", "Stories.Description", "Stories.Link", "Stories.Source", "Stories.Image", "Stories.ImageURL", "Stories.Guid", "Stories.CustomAtt1", "Stories.CustomAtt2", "Stories.CustomAtt3", "Stories.CustomAtt4", "Stories.CustomAtt5", "ScavengerItems.Completed" };
	public static final String[] LOCATIONS			= new String[] { "Locations._id", "Locations.Name", "Locations.X", "Locations.Y" };
}
