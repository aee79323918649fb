package com.brarovio.manchi_matalu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.QuotesServer;

class Helpers {

	// Starts the quotes server stand-in on the app's port, unless one already runs there.
	static void startServer() {
		try {
			// Any IOException is taken as a server already running.
			QuotesServer.start(8080);
		} catch (IOException alreadyRunning) {
		}
	}

	// Runs the main looper, moving its clock on, until done holds or 10 s have passed.
	static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 20 ms, 10 s; the real sleep gives background threads time too.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		// Checked once more so the caller can assert the outcome.
		return done.getAsBoolean();
	}

	static void layout(View view, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, height);
	}

	// Lays the list out and returns the text of view id in each row.
	static List<String> texts(RecyclerView list, int id) {
		// 4000 px tall so every row gets a view holder; rows not laid out give null.
		layout(list, 4000);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++)
			texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
		return texts;
	}
}
