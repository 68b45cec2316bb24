/*
 * Launches the splash activity on an emptied asset store and waits for it to load everything and
 * hand over to MainActivity. Every public Bitmap field and the dot array are cleared first, so any
 * non-null image afterwards was loaded by this launch.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingTest {

	@Test
	public void launcherLoadsEveryAssetThenOpensTheGame() throws Exception {
		// Progress starts at 0 and must reach 100.
		Loadingassset.loading = 0;
		for (Field f : Loadingassets.class.getFields()) {
			if (f.getType() == Bitmap.class) f.set(null, null);
		}
		Arrays.fill(Loadingassets.color, null);
		Loadingassset splash = Robolectric.buildActivity(Loadingassset.class).setup().get();
		// Polls every 10 ms, for up to 10 s, until the splash finishes.
		for (int i = 0; i < 1000 && !splash.isFinishing(); i++) {
			Thread.sleep(10);
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull("MainActivity opened", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(100, Loadingassset.loading);
		// The screen size comes from the w480dp-h800dp configuration.
		assertEquals(480, Loadingassset.screenW);
		assertEquals(800, Loadingassset.screenH);
		for (Field f : Loadingassets.class.getFields()) {
			// upo, corner, crossbomb and movesleft are declared but never loaded
			if (f.getType() == Bitmap.class && !f.getName().matches("upo.*|corner.*|crossbomb|movesleft"))
				assertNotNull(f.getName(), f.get(null));
		}
		// Each dot image is scaled to the width of one board cell.
		for (Bitmap dot : Loadingassets.color) assertEquals((int) Loadingassets.matblockwith, dot.getWidth());
		// the bottom fade is made from the top one
		assertEquals(Loadingassets.transparent.getHeight(), Loadingassets.transparentdown.getHeight());
	}
}
