/*
 * Mutable pair of an app identifier and an integer version; until the setters run the id is null
 * and the version is 0.
 */
package com.dradetia.data;

public class AppUpdate {

	private String _appID;
	private int _version;

	public void setAppID(String value) {
		_appID = value;
	}

	public String getAppID() {
		return _appID;
	}

	public void setVersion(int value) {
		_version = value;
	}

	public int getVersion() {
		return _version;
	}

}
