/*
 * Drives HomeActivity against the quotes server on port 8080, which Helpers.startServer starts
 * unless one already listens there. Every step that loads a list waits with Helpers.waitFor,
 * because the AsyncTask result only arrives once the main looper is advanced. The expected names
 * and orders in the asserts are the data that server serves. Constant's URLs are static fields
 * shared across tests, so a test that changes one restores it in finally.
 */
package com.brarovio.manchi_matalu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.adapter.AuthorAdapter;
import com.brarovio.manchi_matalu.adapter.CategoryAdapter;
import com.brarovio.manchi_matalu.adapter.QuoteAdapter;
import com.brarovio.manchi_matalu.helper.FavDatabaseHelper;
import com.brarovio.manchi_matalu.helper.Utils;
import com.brarovio.manchi_matalu.model.Quote;
import com.brarovio.manchi_matalu.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	HomeActivity home;
	RecyclerView list;

	void open() throws Exception {
		Helpers.startServer();
		home = Robolectric.setupActivity(HomeActivity.class);
		list = home.findViewById(R.id.list);
		// The activity fetches categories in onCreate, so opening is done only once that list is
		// installed.
		assertTrue(Helpers.waitFor(() -> list.getAdapter() instanceof CategoryAdapter));
	}

	// Taps a row after the adapters' 300 ms guard (on the real clock).
	void tap(int row) throws Exception {
		// Idling first runs pending main-looper work, such as layout and binding, so the row's
		// view holder exists before the click.
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(300);
		list.findViewHolderForAdapterPosition(row).itemView.performClick();
	}

	/**
	 * Opens home, checks the category order, taps one category and returns the author column of
	 * its quotes, which the quote rows show with a leading dash.
	 */
	List<String> quotesOfCategory(int row) throws Exception {
		open();
		assertEquals(List.of("Life", "Wisdom", "Friendship"), Helpers.texts(list, R.id.category));
		tap(row);
		assertTrue(Helpers.waitFor(() -> list.getAdapter() instanceof QuoteAdapter));
		return Helpers.texts(list, R.id.author_name);
	}

	@Test
	public void aCategoryTapListsOnlyItsQuotes() throws Exception {
		// Row 2 is Friendship, so only its three quotes are listed, each by a different author.
		assertEquals(List.of("- Confucius", "- Mark Twain", "- John Lennon"), quotesOfCategory(2));
	}

	@Test
	public void authorsFilterByNameAndATapListsTheAuthorsQuotes() throws Exception {
		open();
		home.findViewById(R.id.authors).performClick();
		assertTrue(Helpers.waitFor(() -> list.getAdapter() instanceof AuthorAdapter));
		EditText search = home.findViewById(R.id.search);
		// Mixed-case 'tWA' must still match Mark Twain, so the author filter ignores case and
		// matches inside the name.
		search.setText("tWA");
		assertTrue(Helpers.waitFor(() -> list.getAdapter().getItemCount() == 1));
		assertEquals(List.of("Mark Twain"), Helpers.texts(list, R.id.author_name));
		search.setText("");
		// Clearing the text brings back all four authors.
		assertTrue(Helpers.waitFor(() -> list.getAdapter().getItemCount() == 4));

		// After clearing, row 0 is Albert Einstein, and both of his quotes are listed.
		tap(0);
		assertTrue(Helpers.waitFor(() -> list.getAdapter() instanceof QuoteAdapter));
		assertEquals(List.of("- Albert Einstein", "- Albert Einstein"), Helpers.texts(list, R.id.author_name));
	}

	@Test
	public void aQuoteTapOpensTheSingleQuoteAtItsIndex() throws Exception {
		// Category row 0, Life, lists a quote by John Lennon second. Tapping row 1 must start
		// SingleQuoteActivity with index 1 and leave that list in Constant.quoteList.
		quotesOfCategory(0);
		tap(1);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(SingleQuoteActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra(Utils.INDEX, -1));
		assertEquals("John Lennon", Constant.quoteList.get(1).getAuthor());
	}

	@Test
	public void favouritesListsTheSavedQuotes() throws Exception {
		open();
		Quote quote = new Quote();
		quote.setQuote("Saved");
		// The favourite is written straight to the database, and the click reads it synchronously,
		// so no wait is needed.
		new FavDatabaseHelper(home).addFavourite(quote, null);
		home.findViewById(R.id.favourites).performClick();
		assertEquals(List.of("Saved"), Helpers.texts(list, R.id.quote_tv));
	}

	@Test
	public void serverDownShowsNodata() throws Exception {
		String url = Constant.CATEGORIES_URL;
		// Only the categories request is pointed at a port where the fetch fails; the static URL
		// is restored afterwards so later tests reach the server again.
		Constant.CATEGORIES_URL = "http://localhost:1/";
		try {
			home = Robolectric.setupActivity(HomeActivity.class);
			// No server is started here; the failed fetch ends in the nodata toast instead of a
			// list.
			assertTrue(Helpers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
			assertEquals(home.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
		} finally {
			Constant.CATEGORIES_URL = url;
		}
	}
}
