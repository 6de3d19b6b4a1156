/*
 * Record for one list entry: id, name, description, local image name, image URL and five extra
 * text slots. There are no setters, so the values come only from the ten-argument constructor and
 * are then read back through getters.
 */
package com.dradetia.data;

public class CellItem {

	private long _id;
	private String _name;
	private String _description;
	private String _image;
	private String _imageURL;

	/**
	 * Extra strings whose meaning is left to the code that builds and reads the item.
	 */
	private String _customAtt1;
	private String _customAtt2;
	private String _customAtt3;
	private String _customAtt4;
	private String _customAtt5;

	/**
	 * The no-argument form leaves the id at 0 and every string null.
	 */
	public CellItem() {

	}

	/**
	 * Stores each argument as given, with no checks, so null values are kept.
	 */
	public CellItem(long id, String name, String description, String image,
			String imageURL, String customAtt1, String customAtt2,
			String customAtt3, String customAtt4, String customAtt5) {
		this._id = id;
		this._name = name;
		this._description = description;
		this._image = image;
		this._imageURL = imageURL;
		this._customAtt1 = customAtt1;
		this._customAtt2 = customAtt2;
		this._customAtt3 = customAtt3;
		this._customAtt4 = customAtt4;
		this._customAtt5 = customAtt5;
	}

	/**
	 * @return row id
	 */
	public long getID() {
		return _id;
	}

	public String getName() {
		return _name;
	}

	public String getDescription() {
		return _description;
	}

	public String getImage() {
		return _image;
	}

	public String getImageURL() {
		return _imageURL;
	}

	public String getCustomAtt1() {
		return _customAtt1;
	}

	public String getCustomAtt2() {
		return _customAtt2;
	}

	public String getCustomAtt3() {
		return _customAtt3;
	}

	public String getCustomAtt4() {
		return _customAtt4;
	}

	public String getCustomAtt5() {
		return _customAtt5;
	}

}
