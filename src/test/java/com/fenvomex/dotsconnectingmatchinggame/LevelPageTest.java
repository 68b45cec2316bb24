/*
 * Drives the level pages of the three modes. It checks which cells are drawn unlocked, that locked
 * cells ignore taps, that a drag scrolls the grid and a fast one keeps it scrolling, that back
 * goes home, and that tapping an unlocked cell starts that level. openPage sets the same flags the
 * home page's mode areas set, without drawing a frame.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

public class LevelPageTest extends GameTestBase {

	static final int UNLOCKED = Color.rgb(0x0d, 0x2a, 0x6b), LOCKED = Color.rgb(0x7d, 0x7d, 0x7d);

	void openPage(int mode) {
		Menu.movesmodeboolean = mode == MOVES;
		Menu.timemodebool = mode == TIME;
		Menu.endlessmodeboolean = mode == ENDLESS;
		Gameplay.ishomepage = false;
		Gameplay.isPageLevel = true;
	}

	@Test
	public void movesPageShowsUnlockedCellsScrollsAndStartsALevel() throws Exception {
		MainActivity.gameLevel = 3;
		MainActivity.starArray[0] = 2;
		openPage(MOVES);
		frame();
		// gameLevel 3 unlocks levels 1 to 3, so the number 4 is never drawn.
		assertTrue(drew("Levels") && drew("1") && drew("3"));
		assertFalse(drew("4"));
		assertEquals(UNLOCKED, screen.getPixel(70, (int) levelY(1)));
		assertEquals(LOCKED, screen.getPixel(70, (int) levelY(4)));
		// Level 1 was given 2 stars, and this pixel lies on its row.
		assertEquals(Color.rgb(0xff, 0xc4, 0x00), screen.getPixel(359, 208));

		// a locked cell does nothing
		tap(240, levelY(5));
		assertTrue(Gameplay.isPageLevel);

		// a slow drag up moves the grid by 75 px and selects nothing
		touch(MotionEvent.ACTION_DOWN, 240, 600);
		for (int i = 0; i < 10; i++) touch(MotionEvent.ACTION_MOVE, 240, 560);
		// The wait makes the release slow, so the grid stops where it is instead of gliding on as
		// in flingKeepsScrolling.
		Thread.sleep(100);
		touch(MotionEvent.ACTION_UP, 240, 560);
		assertTrue(Gameplay.isPageLevel);
		// After the scroll, a point 20 px below level 1's unscrolled centre falls on level 2's
		// cell.
		tap(240, levelY(1) + 20);
		assertEquals(2, Gameplay.levelno);
		assertTrue(Gameplay.isPlayingMode);
		assertFalse(Gameplay.isPageLevel);
	}

	@Test
	public void flingKeepsScrolling() {
		MainActivity.gameLevel = 1;
		openPage(MOVES);
		touch(MotionEvent.ACTION_DOWN, 240, 600);
		// A 300 px jump in a single move with no wait counts as a fling.
		touch(MotionEvent.ACTION_MOVE, 240, 300);
		touch(MotionEvent.ACTION_UP, 240, 300);
		assertTrue(Gameplay.isPageLevel);
		frames(10);
		// After 10 frames, level 1's cell has moved away from this point.
		assertNotEquals(UNLOCKED, screen.getPixel(70, (int) levelY(1)));
	}

	@Test
	public void backOnALevelPageGoesHome() {
		openPage(TIME);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(Gameplay.ishomepage);
		assertFalse(Gameplay.isPageLevel);
	}

	@Test
	public void eachPageUnlocksUpToItsModesLevel() {
		for (int mode = MOVES; mode <= ENDLESS; mode++) {
			resetState();
			MainActivity.gameLevel = MainActivity.gameLeveltime = MainActivity.gameLevelendless = 2;
			openPage(mode);
			frame();
			tap(240, levelY(3));
			assertTrue(Gameplay.isPageLevel);
			tap(240, levelY(2));
			assertTrue(Gameplay.isPlayingMode);
			// Each mode writes the chosen level to its own field.
			assertEquals(2, mode == MOVES ? Gameplay.levelno : mode == TIME ? Gameplay.levelnotime : Gameplay.levelnoendless);
		}
		// the page raises its mode's unlocked level to the level reached
		resetState();
		Gameplay.levelnotime = 5;
		openPage(TIME);
		frame();
		assertEquals(5, MainActivity.gameLeveltime);
		assertTrue(drew("5"));
	}
}
