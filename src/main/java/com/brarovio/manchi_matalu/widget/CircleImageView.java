package com.brarovio.manchi_matalu.widget;

import android.content.Context;
import android.util.AttributeSet;

// The app's round image view: the circleimageview library's view under the app's own name.
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

	/**
	 * Only the layout-inflation constructor exists, so create it from XML.
	 */
	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
