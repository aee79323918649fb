/*
 * Lists quotes with their author's name and image, and opens SingleQuoteActivity for a tapped row.
 * A tap must first pass a debounce timer shared by all rows. It then hands over the whole list
 * through Constant.quoteList and the row's position as an extra. While a row is pressed, its
 * container and text colors switch, and they revert on release or cancel.
 */
package com.brarovio.manchi_matalu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.activity.SingleQuoteActivity;
import com.brarovio.manchi_matalu.helper.Utils;
import com.brarovio.manchi_matalu.model.Quote;
import com.brarovio.manchi_matalu.util.Constant;
import com.brarovio.manchi_matalu.widget.CircleImageView;

import java.util.ArrayList;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.QuotesHolder> {

	private ArrayList<Quote> mDataset;
	private Context context;
	private static final long CLICK_TIME_INTERVAL = 300;
	/**
	 * One timestamp for the whole adapter, reset on every bind. A tap within 300 ms of any row
	 * being bound, such as while scrolling, is therefore ignored.
	 */
	long mLastClickTime;

	public QuoteAdapter(ArrayList<Quote> myDataset, Context context) {
		this.mDataset = myDataset;
		this.context = context;
	}

	@Override
	public QuotesHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.quote_item, parent, false);

		return new QuotesHolder(v);
	}

	@Override
	public void onBindViewHolder(final QuotesHolder holder, final int position) {

		mLastClickTime = System.currentTimeMillis();

		final Quote quote = mDataset.get(position);
		// Whitespace is trimmed from both ends of the quote, and the author gets a "- " prefix, so
		// a name like "Anon" shows as "- Anon".
		holder.quotes.setText(quote.getQuote().trim());
		holder.authorName.setText("- " + quote.getAuthor());
		Picasso.with(context).load(quote.getAuthorImage()).placeholder(R.drawable.avatar).into(holder.authorImage);

		holder.container.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					//change your color here when the user presses down.

					holder.container.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
					holder.authorName.setTextColor(context.getResources().getColor(R.color.text_white));
					holder.quotes.setTextColor(context.getResources().getColor(R.color.text_white));

				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					//change your color here when the user ups or cancels press.

					holder.container.setBackgroundColor(context.getResources().getColor(R.color.text_white));
					holder.authorName.setTextColor(context.getResources().getColor(R.color.text_black));
					holder.quotes.setTextColor(context.getResources().getColor(R.color.text_black));
				}
				// Not consuming the event lets the click listener below run after the colors are
				// set.
				return false;
			}
		});

		holder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				long currentClickTime = System.currentTimeMillis();
				long elapsedTime = currentClickTime - mLastClickTime;
				// Example: a last bind at 5000 ms and a tap at 5200 ms give 200, which is under
				// 300, so nothing opens.
				if (elapsedTime < CLICK_TIME_INTERVAL) {
					return;
				}

				mLastClickTime = currentClickTime;
				Intent intent = new Intent(context, SingleQuoteActivity.class);
				// position is the value captured when the row was bound, an index into mDataset.
				intent.putExtra(Utils.INDEX,position);
				// The list is shared through the static field before the start call, so it is
				// already in place when the new activity launches.
				Constant.quoteList = mDataset;
				context.startActivity(intent);

			}
		});


	}

	@Override
	public int getItemCount() {
		return mDataset.size();
	}

	public static class QuotesHolder extends RecyclerView.ViewHolder {

		TextView quotes;
		TextView authorName;
		RelativeLayout container;
		CircleImageView authorImage;

		public QuotesHolder(View itemView) {
			super(itemView);
			quotes = itemView.findViewById(R.id.quote_tv);
			authorName = itemView.findViewById(R.id.author_name);
			authorImage = itemView.findViewById(R.id.ivAuthor);
			container = itemView.findViewById(R.id.container);
		}
	}
}
