/*
 * Plain holder with no checks; the no-argument constructor leaves both fields null until the
 * setters run.
 */
package com.beldano.designsaree2018.models;

/**
 * One wallpaper: its category name and its image file name.
 */
public class ItemRecent {

	private String categoryName;
	private String imageurl;

	public ItemRecent() {
	}

	public ItemRecent(String categoryName, String imageurl) {
		this.categoryName = categoryName;
		this.imageurl = imageurl;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
}
