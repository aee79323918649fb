/*
 * Swaps the adapter of a single RecyclerView between categories, authors, quotes and saved
 * favourites. Each server-backed list goes through GetList. Its doInBackground fetches the URL off
 * the main thread, and its onPostExecute takes the QUOTES_APP array and hands it to the caller's
 * show. That show parses the array with Gson into model objects and builds an adapter. Tapping a
 * category or author builds a quotes URL from the encoded name and fetches again. The search box
 * stays visible only while the author adapter is in place, because show(adapter) hides it on every
 * swap.
 */
package com.brarovio.manchi_matalu.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.adapter.AuthorAdapter;
import com.brarovio.manchi_matalu.adapter.CategoryAdapter;
import com.brarovio.manchi_matalu.adapter.QuoteAdapter;
import com.brarovio.manchi_matalu.helper.FavDatabaseHelper;
import com.brarovio.manchi_matalu.model.Author;
import com.brarovio.manchi_matalu.model.Category;
import com.brarovio.manchi_matalu.model.Quote;
import com.brarovio.manchi_matalu.util.Constant;
import com.brarovio.manchi_matalu.util.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

// One list for the categories, the authors (with a name filter), quotes and favourites.
public class HomeActivity extends AppCompatActivity {

	RecyclerView list;
	EditText search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		list = findViewById(R.id.list);
		list.setLayoutManager(new LinearLayoutManager(this));
		search = findViewById(R.id.search);
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filters only while authors are listed; on other lists typing changes nothing,
				// though showAuthors reapplies the box's text when its adapter arrives.
				if (list.getAdapter() instanceof AuthorAdapter)
					((AuthorAdapter) list.getAdapter()).getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		findViewById(R.id.categories).setOnClickListener(v -> showCategories());
		findViewById(R.id.authors).setOnClickListener(v -> showAuthors());
		// Favourites come from the local database right away, with no network call and no GetList.
		findViewById(R.id.favourites).setOnClickListener(v -> show(new QuoteAdapter(new FavDatabaseHelper(this).getFavourite(), this)));
		// Categories are the first list shown.
		showCategories();
	}

	void showCategories() {
		new GetList() {
			@Override
			void show(JsonElement items) {
				CategoryAdapter adapter = new CategoryAdapter(parse(items, Category[].class), HomeActivity.this);
				// URLEncoder turns spaces into '+', so 'Mark Twain' is appended as 'Mark+Twain'
				// after the query key in CATEGORY_QUOTES_URL.
				adapter.setOnItemClickListener((position, v, category) -> showQuotes(Constant.CATEGORY_QUOTES_URL + URLEncoder.encode(category.getCategory())));
				HomeActivity.this.show(adapter);
			}
		}.execute(Constant.CATEGORIES_URL);
	}

	void showAuthors() {
		new GetList() {
			@Override
			void show(JsonElement items) {
				AuthorAdapter adapter = new AuthorAdapter(parse(items, Author[].class), HomeActivity.this);
				adapter.setOnItemClickListener((position, v, author) -> showQuotes(Constant.AUTHOR_QUOTES_URL + URLEncoder.encode(author.getName())));
				// Order matters: show hides the search box, so it is made visible only afterwards,
				// and the current text is reapplied so that a filter typed earlier survives the
				// reload.
				HomeActivity.this.show(adapter);
				search.setVisibility(View.VISIBLE);
				adapter.getFilter().filter(search.getText());
			}
		}.execute(Constant.AUTHORS_URL);
	}

	void showQuotes(String url) {
		new GetList() {
			@Override
			void show(JsonElement items) {
				HomeActivity.this.show(new QuoteAdapter(parse(items, Quote[].class), HomeActivity.this));
			}
		}.execute(url);
	}

	/**
	 * Every list change goes through here, so the search box is hidden unless the caller shows it
	 * again afterwards.
	 */
	void show(RecyclerView.Adapter<?> adapter) {
		search.setVisibility(View.GONE);
		list.setAdapter(adapter);
	}

	/**
	 * Gson fills an array of the given type from the JSON array. Copying Arrays.asList into a new
	 * ArrayList gives a resizable list rather than the fixed-size view that asList returns.
	 */
	static <T> ArrayList<T> parse(JsonElement items, Class<T[]> type) {
		return new ArrayList<>(Arrays.asList(new Gson().fromJson(items, type)));
	}

	// Fetches a list URL and shows its QUOTES_APP array, or a toast when the request fails.
	abstract class GetList extends AsyncTask<String, Void, String> {

		/**
		 * Runs on the main thread with the QUOTES_APP element; each subclass builds and installs
		 * its own adapter here.
		 */
		abstract void show(JsonElement items);

		@Override
		protected String doInBackground(String... urls) {
			// Only the first URL is fetched; getJSONString returns null when the request fails.
			return JsonUtils.getJSONString(urls[0]);
		}

		@Override
		protected void onPostExecute(String json) {
			// A null body and an empty body both end in the nodata toast, and the list that was
			// showing stays as it was.
			if (json != null && json.length() != 0)
				show(JsonParser.parseString(json).getAsJsonObject().get("QUOTES_APP"));
			else
				Toast.makeText(HomeActivity.this, getString(R.string.nodata), Toast.LENGTH_LONG).show();
		}
	}
}
