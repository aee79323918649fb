/*
 * A category name, which HomeActivity puts into the quotes URL, and an image.
 */
package com.brarovio.manchi_matalu.model;

public class Category {

	private String category;
	private String image;

	public String getCategory() {
		return category;
	}

	public String getImage() {
		return image;
	}
}
