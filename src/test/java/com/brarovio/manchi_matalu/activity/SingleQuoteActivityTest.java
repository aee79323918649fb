/*
 * Builds a three-quote Constant.quoteList before each launch, since SingleQuoteActivity reads only
 * that static list and the INDEX extra; no server is involved. The tests read the bound view
 * fields directly, which works because they share the activity's package and the fields are
 * package-private. Native graphics mode lets share draw and compress a real bitmap.
 */
package com.brarovio.manchi_matalu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.helper.FavDatabaseHelper;
import com.brarovio.manchi_matalu.helper.Utils;
import com.brarovio.manchi_matalu.model.Quote;
import com.brarovio.manchi_matalu.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleQuoteActivityTest {

	SingleQuoteActivity open(int index) {
		// A fresh list on each call, with ids 1 to 3 matching the text, so index i shows 'Quote
		// i+1'.
		Constant.quoteList = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			Quote quote = new Quote();
			quote.setQuoteId(i);
			quote.setQuote("Quote " + i);
			quote.setAuthor("Author " + i);
			Constant.quoteList.add(quote);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleQuoteActivity.class);
		return Robolectric.buildActivity(SingleQuoteActivity.class, intent.putExtra(Utils.INDEX, index)).setup().get();
	}

	/**
	 * Joins text, author and counter into one string, for example 'Quote 2 by Author 2, 2/3' for
	 * index 1.
	 */
	static String shown(SingleQuoteActivity activity) {
		return ((TextView) activity.quoteTV.getCurrentView()).getText() + " by "
				+ ((TextView) activity.authorTV.getCurrentView()).getText() + ", " + activity.quotesCounter.getText();
	}

	@Test
	public void previousAndNextStayWithinTheList() {
		SingleQuoteActivity activity = open(1);
		assertEquals("Quote 2 by Author 2, 2/3", shown(activity));
		// Two nexts from index 1 reach 3/3, then three previous clicks stop at 1/3, because each
		// out-of-range step is ignored.
		activity.NextQuoteButton.performClick();
		activity.NextQuoteButton.performClick();
		assertEquals("Quote 3 by Author 3, 3/3", shown(activity));
		for (int i = 0; i < 3; i++)
			activity.previousQuoteBtn.performClick();
		assertEquals("Quote 1 by Author 1, 1/3", shown(activity));
	}

	@Test
	public void copyPutsTheQuoteOnTheClipboard() {
		SingleQuoteActivity activity = open(2);
		activity.copyButton.performClick();
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals("Quote 3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void likeSavesTheQuoteShowsOnReopeningAndUnlikeRemovesIt() {
		SingleQuoteActivity activity = open(0);
		// This helper reads the same database the activity writes, keyed by the quote id '1'.
		FavDatabaseHelper favourites = new FavDatabaseHelper(activity);
		assertFalse(activity.likeButton.isSelected());
		activity.likeButton.performClick();
		assertTrue(favourites.getFavouriteById("1"));

		// Reopening the same index reads the star from the database, so the like must have
		// outlived the first activity.
		activity = open(0);
		assertTrue(activity.likeButton.isSelected());
		activity.likeButton.performClick();
		assertFalse(favourites.getFavouriteById("1"));
	}

	@Test
	public void shareSendsAPngOfTheCardThroughTheProvider() throws Exception {
		SingleQuoteActivity activity = open(0);
		// The share action is the only toolbar item and is added in code, so it is item 0.
		activity.toolbar.getMenu().performIdentifierAction(activity.toolbar.getMenu().getItem(0).getItemId(), 0);

		// The chooser carries the send intent in its EXTRA_INTENT extra.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.brarovio.manchi_matalu.provider", uri.getAuthority());
		try (InputStream png = activity.getContentResolver().openInputStream(uri)) {
			// Every PNG file begins with the byte 0x89 followed by 'PNG', so this shows that the
			// provider serves the written image.
			assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, png.readNBytes(4));
		}
	}
}
