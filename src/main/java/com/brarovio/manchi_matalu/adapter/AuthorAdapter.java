/*
 * Shows authors in a RecyclerView with their name and image, narrows the list by a name search,
 * and reports debounced row clicks to one listener. The full list stays in mDataset, while binding
 * and counting read mDatasetFiltered; the filter replaces that list, which starts out as the same
 * list. A tap on the row container tints the row while it is pressed and is forwarded to the item
 * view. The holder's click handler then passes the bound Author to the listener.
 */
package com.brarovio.manchi_matalu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.model.Author;

import java.util.ArrayList;
import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.AuthorHolder> implements Filterable {

	private static final long CLICK_TIME_INTERVAL = 300;

	private List<Author> mDataset;
	/**
	 * The list actually shown. It is replaced by each filter result and is mDataset itself when
	 * the query is empty.
	 */
	private List<Author> mDatasetFiltered;
	Context context;
	/**
	 * Must be set before the first row click, because the holder calls it without a null check.
	 */
	private MyClickListener myClickListener;

	public void setOnItemClickListener(MyClickListener itemClickListener) {
		myClickListener = itemClickListener;
	}

	public AuthorAdapter(List<Author> myDataset,Context context) {
		mDataset = myDataset;
		mDatasetFiltered = mDataset;
		this.context = context;
		setHasStableIds(true);
	}

	@Override
	public AuthorHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View authorView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.author_list_item, parent, false);

		return new AuthorHolder(authorView);
	}

	@Override
	public void onBindViewHolder(final AuthorHolder holder, int position) {



		Author author = mDatasetFiltered.get(position);
		holder.author = author;

		holder.authorName.setText(author.getName());
		Picasso.with(context).load(author.getImage()).placeholder(R.drawable.avatar).into(holder.ivAuthor);

		holder.container.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					//change your color here when the user presses down.

					v.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
					holder.authorName.setTextColor(context.getResources().getColor(R.color.text_white));

				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					//change your color here when the user ups or cancels press.

					v.setBackgroundColor(context.getResources().getColor(R.color.text_white));
					holder.authorName.setTextColor(context.getResources().getColor(R.color.text_black));
				}
				// Returning false leaves the event unconsumed, so the click listener below still
				// fires after the colors change.
				return false;
			}
		});

		holder.container.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls the method you applied to button
				holder.itemView.performClick();
			}
		});


	}

	@Override
	public int getItemCount() {
		return mDatasetFiltered.size();
	}


	public class AuthorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		TextView authorName;
		ImageView ivAuthor;
		RelativeLayout container;
		Author author;
		/**
		 * Starts at the holder's creation time, so a click within 300 ms of the holder being made
		 * is also ignored.
		 */
		public long mLastClickTime = System.currentTimeMillis();



		public AuthorHolder(View itemView) {
			super(itemView);
			authorName = itemView.findViewById(R.id.author_name);
			ivAuthor = itemView.findViewById(R.id.ivAuthor);
			container = itemView.findViewById(R.id.container);
			author = new Author();
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			long currentClickTime = System.currentTimeMillis();
			long elapsedTime = currentClickTime - mLastClickTime;
			// Example: clicks at 1000 ms and 1200 ms give an elapsed time of 200, which is under
			// 300, so the second click is dropped and mLastClickTime stays 1000.
			if (elapsedTime < CLICK_TIME_INTERVAL) {
				return;
			}
			mLastClickTime = currentClickTime;
			// author is the Author stored by the last bind. getAdapterPosition can return
			// NO_POSITION (-1) while the adapter is updating.
			myClickListener.onItemClick(getAdapterPosition(), v,author);
		}
	}

	public interface MyClickListener {
		void onItemClick(int position, View v, Author author);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Filter getFilter() {

		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				// Runs off the UI thread. The query is matched as a case-insensitive substring of
				// each name, so "AN" matches any name that contains "an" in any case.
				String charString = charSequence.toString();
				List<Author> filtered;
				if (charString.isEmpty()) {
					filtered = mDataset;
				} else {
					List<Author> filteredList = new ArrayList<>();
					for (Author row : mDataset) {
						// case-insensitive name match
						if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
							filteredList.add(row);
						}
					}

					filtered = filteredList;
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = filtered;
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
				// Runs on the UI thread and redraws the whole list for the new result.
				mDatasetFiltered = (ArrayList<Author>) filterResults.values;
				notifyDataSetChanged();
			}
		};
	}
}
