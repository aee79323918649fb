/*
 * One quote with its numeric id, text, author and author image. Gson in HomeActivity.parse fills
 * fields by their own names, so id and author_image must match the JSON keys, whatever the
 * accessors are called.
 */
package com.brarovio.manchi_matalu.model;

public class Quote {

	private int id;
	private String quote;
	private String author;
	private String author_image;

	public int getQuoteId() {
		return id;
	}

	public void setQuoteId(int id) {
		this.id = id;
	}

	public String getQuote() {
		return quote;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthorImage() {
		return author_image;
	}

	public void setAuthorImage(String author_image) {
		this.author_image = author_image;
	}
}
