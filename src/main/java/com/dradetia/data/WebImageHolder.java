/*
 * Links a row id with an image name and its URL; all three are set at construction and only read
 * back afterwards.
 */
package com.dradetia.data;

public class WebImageHolder {

	private long _id;
	private String _imageName;
	private String _imageURL;

	public WebImageHolder(long id, String imageName, String imageURL) {
		this._id = id;
		this._imageName = imageName;
		this._imageURL = imageURL;
	}

	public long getID() {
		return _id;
	}

	public String getImageName() {
		return _imageName;
	}

	public String getImageURL() {
		return _imageURL;
	}

}
