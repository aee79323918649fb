/*
 * Reads its position from the intent's Utils.INDEX extra and the quotes themselves from the static
 * Constant.quoteList, which the caller must fill before starting it. index is the one piece of
 * state: showQuote moves it and redraws, while quote() reads the entry at it for copy, like and
 * share. The like state lives in FavDatabaseHelper, keyed by the quote id as a string. It is read
 * back on every showQuote so the star matches the stored favourite. Views are bound by ButterKnife
 * in onCreate and unbound in onDestroy.
 */
package com.brarovio.manchi_matalu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.helper.FavDatabaseHelper;
import com.brarovio.manchi_matalu.helper.GenericFileProvider;
import com.brarovio.manchi_matalu.helper.Utils;
import com.brarovio.manchi_matalu.likeButton.LikeButton;
import com.brarovio.manchi_matalu.model.Quote;
import com.brarovio.manchi_matalu.util.Constant;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows quote INDEX of Constant.quoteList, steps through the list, copies, likes and shares it.
 */
public class SingleQuoteActivity extends AppCompatActivity {

	// Set by SingleQuoteActivity_ViewBinding.
	LinearLayout btnGroup;
	TextView quotesCounter;
	RelativeLayout quoteContainer;
	TextSwitcher quoteTV;
	TextSwitcher authorTV;
	ImageView copyButton;
	LikeButton likeButton;
	ImageView previousQuoteBtn;
	ImageView authorIV;
	ImageView NextQuoteButton;
	Toolbar toolbar;
	TextView toolbar_title;

	private Unbinder unbinder;
	private FavDatabaseHelper favDatabaseHelper;
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_quote);
		unbinder = ButterKnife.bind(this);
		favDatabaseHelper = new FavDatabaseHelper(this);
		// Defaults to 0 when the extra is missing; the value is not range-checked here, and
		// showQuote skips drawing when it falls outside the list.
		index = getIntent().getIntExtra(Utils.INDEX, 0);

		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
		toolbar.setNavigationOnClickListener(v -> finish());
		// Share is added in code as an always-visible toolbar action; returning true marks the
		// click as handled.
		toolbar.getMenu().add(R.string.share).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(item -> {
			share();
			return true;
		});
		// A TextSwitcher needs a factory for its child views before any setCurrentText, so these
		// run before the first showQuote.
		quoteTV.setFactory(() -> new TextView(this));
		authorTV.setFactory(() -> new TextView(this));

		// showQuote ignores out-of-range neighbours, so the ends stay put. With 3 quotes at index
		// 2, next calls showQuote(3), which returns with nothing changed.
		previousQuoteBtn.setOnClickListener(v -> showQuote(index - 1));
		NextQuoteButton.setOnClickListener(v -> showQuote(index + 1));
		copyButton.setOnClickListener(v -> {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText("quote", quote().getQuote()));
			Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
		});
		// Liking stores the whole quote; unliking deletes by id as a string, the same key that
		// showQuote reads with getFavouriteById.
		likeButton.setOnLikeListener(liked -> {
			if (liked)
				favDatabaseHelper.addFavourite(quote(), null);
			else
				favDatabaseHelper.removeFavouriteById(String.valueOf(quote().getQuoteId()));
		});
		showQuote(index);
	}

	/**
	 * Reads the shared list at the current index, so it always follows the latest navigation.
	 */
	Quote quote() {
		return Constant.quoteList.get(index);
	}

	// Shows quote i; an index outside the list leaves the current quote.
	void showQuote(int i) {
		if (i < 0 || i >= Constant.quoteList.size())
			return;
		index = i;
		// setCurrentText replaces the text without running the switcher's animations.
		quoteTV.setCurrentText(quote().getQuote());
		authorTV.setCurrentText(quote().getAuthor());
		// Picasso shows the avatar drawable until the author image has loaded.
		Picasso.with(this).load(quote().getAuthorImage()).placeholder(R.drawable.avatar).into(authorIV);
		// The counter is one-based over the list size, so index 1 of 3 shows 2/3.
		quotesCounter.setText((index + 1) + "/" + Constant.quoteList.size());
		likeButton.setLiked(favDatabaseHelper.getFavouriteById(String.valueOf(quote().getQuoteId())));
	}

	// Draws the quote card without its buttons to a PNG in the cache and offers it to share.
	void share() {
		// The bitmap takes the container's laid-out size; before layout that size is zero, which
		// createBitmap rejects.
		Bitmap bitmap = Bitmap.createBitmap(quoteContainer.getWidth(), quoteContainer.getHeight(), Bitmap.Config.ARGB_8888);
		// The buttons are hidden only for the draw and shown again straight after, so the image
		// holds just the quote and author.
		btnGroup.setVisibility(View.INVISIBLE);
		quoteContainer.draw(new Canvas(bitmap));
		btnGroup.setVisibility(View.VISIBLE);
		// Each share overwrites the same cache file.
		File file = new File(getCacheDir(), "quote.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			// On a write failure nothing is shared.
			return;
		}
		// The authority must match the one the file provider is registered under: the package name
		// plus '.provider'.
		Uri uri = GenericFileProvider.getUriForFile(this, getPackageName() + ".provider", file);
		// The read grant lets the receiving app open the content URI even though the file sits in
		// this app's cache directory.
		Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
				.putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(intent, getString(R.string.share)));
	}

	@Override
	protected void onDestroy() {
		// Unbinding clears the bound view fields before the activity is torn down.
		unbinder.unbind();
		super.onDestroy();
	}
}
