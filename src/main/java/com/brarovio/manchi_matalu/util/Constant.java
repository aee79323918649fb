package com.brarovio.manchi_matalu.util;

import com.brarovio.manchi_matalu.model.AppDetails;
import com.brarovio.manchi_matalu.model.Quote;

import java.util.ArrayList;

public class Constant {

	// The quotes server; every answer is {"QUOTES_APP":[...]}.
	public static String SERVER_URL = "http://localhost:8080/";
	public static String App_Details = SERVER_URL + "app_details";
	public static String CATEGORIES_URL = SERVER_URL + "categories";
	public static String AUTHORS_URL = SERVER_URL + "authors";
	// Followed by the URL-encoded name.
	public static String CATEGORY_QUOTES_URL = SERVER_URL + "quotes?category=";
	public static String AUTHOR_QUOTES_URL = SERVER_URL + "quotes?author=";

	public static AppDetails appDetails;
	// The list that SingleQuoteActivity shows.
	public static ArrayList<Quote> quoteList;
}
