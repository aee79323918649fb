/*
 * Keeps the like state in the view's own selected flag. setLiked changes the picture without
 * calling the listener, while a tap flips the flag first and then reports the new value.
 */
package com.brarovio.manchi_matalu.likeButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.brarovio.manchi_matalu.R;

// A star, filled while liked (selected); a tap toggles it and tells the listener.
public class LikeButton extends ImageView implements View.OnClickListener {

	private OnLikeListener onLikeListener;

	public LikeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImageResource(R.drawable.like);
		setOnClickListener(this);
	}

	public void setLiked(boolean liked) {
		setSelected(liked);
	}

	public void setOnLikeListener(OnLikeListener onLikeListener) {
		this.onLikeListener = onLikeListener;
	}

	@Override
	public void onClick(View v) {
		setSelected(!isSelected());
		// A listener must be set before the first tap.
		onLikeListener.liked(isSelected());
	}

	public interface OnLikeListener {
		void liked(boolean liked);
	}
}
