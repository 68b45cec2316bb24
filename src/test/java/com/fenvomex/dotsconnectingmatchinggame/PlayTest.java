/*
 * Plays moves-mode levels through touches. A chain of one colour is cleared and refilled, reaching
 * the goal wins, running out of moves fails, and the hammer and reset power-ups spend their
 * charges. The pause dialog resumes or goes home, and the hint box shows and then slides away.
 * board() gives a known layout, and frames(80) lets falling dots settle before assertFull.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

public class PlayTest extends GameTestBase {

	/**
	 * Touch points of the bottom buttons on the 480x800 screen.
	 */
	static final float BUTTONS_Y = 678, HAMMER_X = 179, RESET_X = 308, PAUSE_X = 445;

	@Test
	public void movesLevelChosenOnItsPageClearsAChainAndRefills() {
		MainActivity.gameLevel = 2;
		tap(240, 353);
		frame();
		tap(240, levelY(2));
		frame();
		// Level 2 has 16 + 2 / 3 = 16 moves and a goal of 150 + 15 * 2 = 180.
		assertTrue(drew("Level: 2") && drew("Moves: 16") && drew("Score : 0/180"));

		board(cell(0, 0), cell(0, 1), cell(0, 2));
		touch(MotionEvent.ACTION_DOWN, cellX(cell(0, 0)), cellY(cell(0, 0)));
		touch(MotionEvent.ACTION_MOVE, cellX(cell(0, 1)), cellY(cell(0, 1)));
		frame();
		// Drawn while the finger is still down, before the chain is cleared.
		assertEquals(Color.GREEN, screen.getPixel(77, 140));
		touch(MotionEvent.ACTION_MOVE, cellX(cell(0, 2)), cellY(cell(0, 2)));
		touch(MotionEvent.ACTION_UP, cellX(cell(0, 2)), cellY(cell(0, 2)));

		// One move is spent, and three dots at 10 points each give 30.
		assertEquals(15, Gameplay.leftmoves);
		assertEquals(30, Gameplay.score);
		// The cleared top row is left empty (99), while row 1 keeps the colour 3 that board() gave
		// it until the refill frames run.
		assertEquals(99, Gameplay.tempGameMatrix[0][1]);
		assertEquals(3, Gameplay.tempGameMatrix[1][0]);
		frames(80);
		assertFull();
		assertTrue(drew("Moves: 15") && drew("Score : 30/180"));
	}

	@Test
	public void movesLevelIsWonAtItsGoalAndLostWhenMovesRunOut() {
		open(MOVES, 2);
		Gameplay.score = Gameplay.target;
		frames(2);
		assertTrue(Gameplay.islevelCompleted);
		assertEquals(3, Gameplay.countStar);
		assertEquals(Color.rgb(0x1e, 0x27, 0x42), pixel(0.5, 0.3));

		open(MOVES, 7);
		Gameplay.leftmoves = 0;
		frame();
		assertTrue(Gameplay.isLevelFailed);
		assertFalse(Gameplay.islevelCompleted);

		open(MOVES, 13); // a green-and-red-dots level
		Gameplay.leftmoves = 0;
		frame();
		assertTrue(Gameplay.isLevelFailed);
	}

	@Test
	public void hammerClearsTheDotItIsDroppedOn() {
		open(MOVES, 2);
		board(cell(0, 0), cell(0, 1));
		assertFalse(Gameplay.isPowerActive[0]);
		// Clearing this chain is what turns the hammer on here.
		drag(cell(0, 0), cell(0, 1));
		assertTrue(Gameplay.isPowerActive[0]);
		frames(80);

		int[] target = cell(5, 4);
		touch(MotionEvent.ACTION_DOWN, HAMMER_X, BUTTONS_Y);
		touch(MotionEvent.ACTION_MOVE, cellX(target), cellY(target));
		touch(MotionEvent.ACTION_UP, cellX(target), cellY(target));
		assertEquals(99, Gameplay.tempGameMatrix[5][4]);
		frames(80);
		// Level 2 starts with 3 hammer charges, so one use leaves 2.
		assertEquals(2, Gameplay.hammerpawer);
		assertFalse(Gameplay.isPowerActive[0]);
		assertFull();
	}

	@Test
	public void resetButtonRefillsTheBoardForACharge() throws Exception {
		open(MOVES, 2);
		board();
		touch(MotionEvent.ACTION_DOWN, RESET_X, BUTTONS_Y);
		touch(MotionEvent.ACTION_UP, RESET_X, BUTTONS_Y);
		// The reset empties the board at once, and the refill comes over the following frames.
		assertEquals(99, Gameplay.tempGameMatrix[3][3]);
		assertEquals(1, Gameplay.matrixresetpawer);
		assertTrue(sounds().wasResourcePlayed(R.raw.pressed));
		frames(80);
		assertFull();

		// no charge left: nothing happens
		Gameplay.matrixresetpawer = 0;
		board();
		touch(MotionEvent.ACTION_DOWN, RESET_X, BUTTONS_Y);
		touch(MotionEvent.ACTION_UP, RESET_X, BUTTONS_Y);
		// Cell (0,0) keeps the colour 1 that board() gave it, so the board was not emptied.
		assertEquals(1, Gameplay.tempGameMatrix[0][0]);
	}

	@Test
	public void pauseShowsItsDialogResumeAndHome() {
		open(MOVES, 2);
		touch(MotionEvent.ACTION_DOWN, PAUSE_X, BUTTONS_Y);
		assertTrue(Gameplay.backbuttonpress);
		frame();
		assertEquals(Color.rgb(0x1e, 0x27, 0x42), pixel(0.5, 0.3));
		tapDialogRight();
		assertFalse(Gameplay.backbuttonpress);
		assertTrue(Gameplay.isTimeGap);

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(Gameplay.backbuttonpress);
		tapDialogLeft();
		assertTrue(Gameplay.ishomepage);
		assertFalse(Gameplay.isPlayingMode);
	}

	@Test
	public void hintBoxShowsTheLevelsHintThenSlidesAway() {
		int[] levels = { 1, 6, 9 };
		String[] first = { "Join dots of one colour", "Close a square to clear", "Make squares of red dots" };
		for (int k = 0; k < 3; k++) {
			open(MOVES, levels[k]);
			Gameplay.hintbox = true;
			frame();
			assertTrue(first[k], drew(first[k]));
		}
		// 300 frames are enough for the hint box to slide away.
		frames(300);
		assertFalse(Gameplay.hintbox);
		assertFalse(drew(first[2]));
	}
}
