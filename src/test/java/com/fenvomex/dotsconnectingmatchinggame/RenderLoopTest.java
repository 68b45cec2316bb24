/*
 * Checks the render loop. The surface callbacks start and stop the game's Threadss, and a running
 * Threadss draws frames on the holder's canvas and stops posting once stopped. It also checks that
 * the activity's pause, resume and destroy reset the flags they own.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RenderLoopTest extends GameTestBase {

	@Test
	public void surfaceStartsTheRenderThreadAndStopsIt() {
		SurfaceHolder holder = shadowOf(game).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : shadowOf(game).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(holder);
		Threadss thread = game.thread;
		assertTrue(thread.isAlive());
		// The Threadss constructor stores the holder it draws on in Gameplay.mSurfaceHolder.
		assertSame(holder, Gameplay.mSurfaceHolder);
		for (SurfaceHolder.Callback callback : shadowOf(game).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceDestroyed(holder);
		assertFalse(thread.isAlive());
	}

	@Test
	public void threadDrawsFramesOnTheSurfaceUntilStopped() throws Exception {
		final AtomicInteger posted = new AtomicInteger();
		// In this holder, lockCanvas returns a canvas on the test bitmap and each post is counted;
		// every other call returns null.
		SurfaceHolder surface = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) return new Canvas(screen);
					if (method.getName().equals("unlockCanvasAndPost")) posted.incrementAndGet();
					return null;
				});
		Threadss thread = new Threadss(surface, game);
		thread.setRunning(true);
		thread.start();
		// Waits up to 5 s for three posted frames.
		for (int i = 0; i < 500 && posted.get() < 3; i++) Thread.sleep(10);
		thread.setRunning(false);
		thread.join();
		int frames = posted.get();
		assertTrue(frames >= 3);
		Thread.sleep(50);
		// No frame is posted after join, so the loop really ended.
		assertEquals(frames, posted.get());
		// The same home page pixel that HomeTest checks, so the thread drew the home page.
		assertEquals(Color.rgb(0x2e, 0x7d, 0x32), screen.getPixel(190, 135));
	}

	@Test
	public void activityGoesThroughPauseResumeAndDestroy() {
		controller.pause();
		assertTrue(MainActivity.isPausePress);
		controller.resume();
		assertFalse(MainActivity.isPausePress);
		Gameplay.isPlayingMode = true;
		controller.pause().stop().destroy();
		// Destroying the activity during play returns the game to the home page.
		assertTrue(Gameplay.ishomepage);
		assertFalse(Gameplay.isPlayingMode);
	}
}
