package com.fenvomex.dotsconnectingmatchinggame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as the phone would, with Robolectric standing in for it: the launcher
 * Loadingassset loads the assets and opens MainActivity, whose game view gets its surface; the
 * first frame is written to target/start.png. Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Loadingassset splash = Robolectric.buildActivity(Loadingassset.class).setup().get();
		// Waits at most 1000 × 10 ms = 10 s for the splash to finish.
		for (int i = 0; i < 1000 && !splash.isFinishing(); i++) {
			Thread.sleep(10);
		}
		// MainActivity is built from the splash's own intent, so it gets the same extras.
		Intent next = shadowOf(splash).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewGroup root = (ViewGroup) main.findViewById(android.R.id.content);
		// Depends on the game view being the first child of the layout's first child.
		Gameplay game = (Gameplay) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
		SurfaceHolder holder = shadowOf(game).getFakeSurfaceHolder();
		// The test calls surfaceCreated itself so the game sets up as it would when the surface
		// appears.
		for (SurfaceHolder.Callback callback : shadowOf(game).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}

		// Sized to the screen that Loadingassset measured.
		Bitmap screen = Bitmap.createBitmap(Loadingassset.screenW, Loadingassset.screenH, Bitmap.Config.ARGB_8888);
		game.onDraw(new Canvas(screen));
		File png = new File("target/start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Runs the teardown that a vanishing surface would trigger.
		for (SurfaceHolder.Callback callback : shadowOf(game).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		System.out.println("The game's screen: " + png);
	}
}
