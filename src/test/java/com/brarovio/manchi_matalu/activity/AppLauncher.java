/*
 * Follows the launch path from start to end. The launch intent comes from the package manager, so
 * it resolves whatever the manifest marks as the launcher. The splash's started intent is then
 * passed unchanged to HomeActivity. Every wait goes through Helpers.waitFor, which advances the
 * main looper while the network calls finish on background threads. Native graphics mode makes the
 * saved screenshot hold real rendered pixels.
 */
package com.brarovio.manchi_matalu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovio.manchi_matalu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start, run by name (the quotes server must be running): starts the manifest's
 * launcher activity, lets it open home, prints what home lists and saves target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.brarovio.manchi_matalu");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		Helpers.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent started = shadowOf(splash).getNextStartedActivity();
		// waitFor gives up after 10 s without failing, so this assert is what fails when the
		// splash opened nothing; the latest toast is included to show why.
		assertNotNull("The splash opened nothing; toast: " + ShadowToast.getTextOfLatestToast(), started);
		System.out.println(launch.getComponent().getShortClassName() + " opened " + started.getComponent().getShortClassName());

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
		RecyclerView list = home.findViewById(R.id.list);
		Helpers.waitFor(() -> list.getAdapter() != null);
		System.out.println("Home lists " + Helpers.texts(list, R.id.category));
		// The first row's drawable is captured before its image loads, so the wait below can
		// detect the swap.
		ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCategory);
		Drawable placeholder = image.getDrawable();
		Helpers.waitFor(() -> image.getDrawable() != placeholder); // the server's images
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // and their fade-in

		View screen = home.getWindow().getDecorView();
		// Laid out at the bitmap's 480 by 800 so the draw fills it exactly.
		Helpers.layout(screen, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, because FileOutputStream does not create
		// directories.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
		System.out.println("Screenshot: target/home.png");
	}
}
