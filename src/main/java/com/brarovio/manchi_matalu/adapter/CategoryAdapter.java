/*
 * Binds each Category's name and image into a row. A click goes to the listener with the Category
 * bound to that row, at most one click per 300 ms per row.
 */
package com.brarovio.manchi_matalu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.model.Category;

import java.util.List;

/**
 * Lists categories and reports debounced item clicks to its listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

	private static final long CLICK_TIME_INTERVAL = 300;

	private List<Category> mDataset;
	Context context;
	/**
	 * Holds the single listener. It must be set before any row is clicked, since the holder calls
	 * it directly.
	 */
	private MyClickListener myClickListener;

	public void setOnItemClickListener(MyClickListener itemClickListener) {
		myClickListener = itemClickListener;
	}

	public CategoryAdapter(List<Category> myDataset,Context context) {

		this.mDataset = myDataset;
		this.context = context;
	}

	@Override
	public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View categoryView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.category_single_item, parent, false);

		return new CategoryHolder(categoryView);
	}

	@Override
	public void onBindViewHolder(final CategoryHolder holder, int position) {

		Category category = mDataset.get(position);
		holder.categoryItem = category;
		holder.category.setText(category.getCategory());
		Picasso.with(context).load(category.getImage()).placeholder(R.drawable.quote).into(holder.ivCategory);

	}

	@Override
	public int getItemCount() {
		// A null list shows as empty instead of failing.
		return mDataset != null ? mDataset.size() : 0;
	}


	public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		TextView category;
		ImageView ivCategory;
		Category categoryItem;
		/**
		 * Set to the holder's creation time, so taps in the first 300 ms after the holder is made
		 * are dropped.
		 */
		public long mLastClickTime = System.currentTimeMillis();



		public CategoryHolder(View itemView) {
			super(itemView);
			category =  itemView.findViewById(R.id.category);
			ivCategory = itemView.findViewById(R.id.ivCategory);
			// A placeholder until onBindViewHolder stores the row's real Category.
			categoryItem = new Category();
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			long currentClickTime = System.currentTimeMillis();
			long elapsedTime = currentClickTime - mLastClickTime;
			// Example: a tap 250 ms after the last accepted tap is ignored. A tap at 300 ms or
			// later passes and resets the timer.
			if (elapsedTime < CLICK_TIME_INTERVAL) {
				return;
			}
			mLastClickTime = currentClickTime;

			myClickListener.onItemClick(getAdapterPosition(), v,categoryItem);
		}
	}

	public interface MyClickListener {
		void onItemClick(int position, View v, Category category);
	}



}
