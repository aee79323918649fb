/*
 * An author's name, which HomeActivity puts into the quotes URL, and an image.
 */
package com.brarovio.manchi_matalu.model;

public class Author {

	private String name;
	private String image;

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}
}
