/*
 * Mutable result of a version check: a version number, an optional update URL, a message and an
 * update flag.
 */
package com.dradetia.data;

public class VersionDataset {
	
	/**
	 * Starts at 1 rather than 0, so an object whose version is never set reads as version 1.
	 */
	private int mVersion = 1;
	
	/**
	 * Stays null until setUpdateUrl is called.
	 */
	private String mUpdateUrl = null;
	private String mMessage;
	
	private boolean mUpdate;
	
	public int getVersion() {
		return mVersion;
	}
	
	public void setVersion(int value) {
		mVersion = value;
	}
	
	public String getUpdateUrl() {
		return mUpdateUrl;
	}
	
	public void setUpdateUrl(String value) {
		mUpdateUrl = value;
	}
	
	public void setMessage(String value) {
		mMessage = value;
	}
	
	public String getMessage() {
		return mMessage;
	}
	
	public void setUpdate(boolean value) {
		mUpdate = value;
	}
	
	public boolean getUpdate() {
		return mUpdate;
	}

}
