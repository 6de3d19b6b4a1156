/*
 * Value object holding six strings for one submission: app id, unique id, name, email, phone and
 * score. All six are given once to the constructor and are then only read back through getters.
 */
package com.dradetia.data;

public class SHRequest {
	
	private String mAppID;
	private String mUniqueID;
	private String mName;
	private String mEmail;
	private String mPhone;
	/**
	 * The score is kept as text, not as a number.
	 */
	private String mScore;
	
	public SHRequest(
			String appID, 
			String uniqueID,
			String name,
			String email,
			String phone,
			String score) {
		mAppID = appID;
		mUniqueID = uniqueID;
		mName = name;
		mEmail = email;
		mPhone = phone;
		mScore = score;
	}
	
	public String getAppID() {
		return mAppID;
	}
	
	public String getUniqueID() {
		return mUniqueID;
	}
	
	public String getName() {
		return mName;
	}
	
	public String getEmail() {
		return mEmail;
	}
	
	public String getPhone() {
		return mPhone;
	}
	
	public String getScore() {
		return mScore;
	}
	
}
