/*
 * Checks the game's rules by driving Gameplay through the base class's helpers (touch events,
 * frame steps, and direct writes to Gameplay's static fields), then asserting on those static
 * fields. Each scenario calls open before it sets any field, because the values it writes are read
 * as the next frames run.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class RulesTest extends GameTestBase {

	/**
	 * Sends one ACTION_MOVE at the screen point that cellX and cellY give for the cell; it relies
	 * on a chain already started by ACTION_DOWN.
	 */
	void move(int[] cell) {
		touch(MotionEvent.ACTION_MOVE, cellX(cell), cellY(cell));
	}

	@Test
	public void chainTakesOnlySameColouredNeighboursAndShortensGoingBack() {
		open(MOVES, 2);
		board(cell(0, 0), cell(0, 1), cell(1, 1));
		touch(MotionEvent.ACTION_DOWN, cellX(cell(0, 0)), cellY(cell(0, 0)));
		// The off-colour and diagonal moves must both be refused, so the chain still holds only
		// the first dot.
		move(cell(1, 0)); // another colour
		move(cell(1, 1)); // diagonal
		assertEquals(1, Gameplay.rowlist.size());
		move(cell(0, 1));
		move(cell(1, 1));
		assertEquals(3, Gameplay.rowlist.size());
		// Moving back onto the previous dot removes the last one, and its selection mark at [1][1]
		// is cleared.
		move(cell(0, 1)); // back
		assertEquals(2, Gameplay.rowlist.size());
		assertEquals(0, Gameplay.countselectedarray[1][1]);
		move(cell(1, 1));
		touch(MotionEvent.ACTION_UP, cellX(cell(1, 1)), cellY(cell(1, 1)));
		// Three chained dots score 30, so each dot counts 10; no loop was closed, so loopcount
		// stays 0.
		assertEquals(30, Gameplay.score);
		assertEquals(0, Gameplay.loopcount);
	}

	@Test
	public void closedLoopClearsEveryDotOfItsColour() {
		open(MOVES, 2);
		board(cell(0, 0), cell(0, 1), cell(1, 1), cell(1, 0), cell(5, 5));
		// Returning to the start dot closes the square, which the test expects to also clear the
		// fifth same-coloured dot at (5,5), set to 99 as empty, for a score of 50.
		drag(cell(0, 0), cell(0, 1), cell(1, 1), cell(1, 0), cell(0, 0));
		assertEquals(1, Gameplay.loopcount);
		assertEquals(1, Gameplay.loopcount0);
		assertEquals(99, Gameplay.tempGameMatrix[5][5]);
		assertEquals(5, Gameplay.greencount);
		assertEquals(50, Gameplay.score);
	}

	@Test
	public void dotsFallIntoGapsBlockedCellsStayEmptyAndEmptyCellsFill() {
		open(MOVES, 11); // top row starts empty
		assertEquals(99, Gameplay.tempGameMatrix[0][3]);
		frames(30);
		assertFull();

		open(MOVES, 5); // corners blocked
		board(cell(3, 0), cell(4, 0));
		drag(cell(3, 0), cell(4, 0));
		frames(80);
		assertEquals(1, Gameplay.tempGameMatrix[4][0]);
		assertEquals(3, Gameplay.tempGameMatrix[3][0]);
		assertEquals(99, Gameplay.tempGameMatrix[0][0]);
		assertEquals(99, Gameplay.tempGameMatrix[7][6]);
		assertTrue(Gameplay.tempGameMatrix[1][0] <= 4 && Gameplay.tempGameMatrix[2][0] <= 4);
	}

	@Test
	public void starsFollowEachModesRule() {
		// Each pair is {moves left, expected stars}; for example, 5 moves left gives 3 stars and 2
		// left gives 1.
		int[][] moves = { { 5, 3 }, { 4, 2 }, { 3, 2 }, { 2, 1 } };
		for (int[] m : moves) {
			open(MOVES, 2);
			Gameplay.leftmoves = m[0];
			Gameplay.score = Gameplay.target;
			frames(2);
			assertEquals("moves left " + m[0], m[1], Gameplay.countStar);
		}
		int[][] times = { { 20, 3 }, { 55, 2 }, { 60, 1 } };
		for (int[] t : times) {
			open(TIME, 1);
			// Backdates the timer start by t[0] seconds, so the level reads as having used that
			// many seconds.
			Drawtexttimetarget.start_main = System.currentTimeMillis() / 1000 - t[0];
			Gameplay.score = Gameplay.target;
			frames(2);
			assertEquals("seconds used " + t[0], t[1], Gameplay.countStar);
		}
		open(ENDLESS, 2);
		Gameplay.score = Gameplay.target;
		frames(2);
		int stars = Gameplay.countStar;
		// In endless mode the star count must not change over further frames once the target is
		// reached.
		frames(20);
		assertEquals(stars, Gameplay.countStar);
	}

	@Test
	public void everyLevelOpensWithItsGoalShownAndIsWonAtIt() {
		for (int mode = MOVES; mode <= ENDLESS; mode++) {
			for (int level = 1; level <= 60; level++) {
				open(mode, level);
				String where = "mode " + mode + " level " + level;
				assertTrue(where, Gameplay.leftmoves > 0 && Gameplay.hammerpawer > 0 && Gameplay.matrixresetpawer > 0);
				boolean goalShown = false;
				for (String text : texts) goalShown |= text.matches(".*\\d+/\\d+");
				assertTrue(where, goalShown);
				// Sets the score and every loop and dot counter to its goal, so whichever goal a
				// level uses is met.
				Gameplay.score = Gameplay.target;
				Gameplay.loopcount = Gameplay.nofloop;
				Gameplay.loopcount0 = Gameplay.nofballloop0;
				Gameplay.loopcount1 = Gameplay.nofballloop1;
				Gameplay.loopcount2 = Gameplay.nofballloop2;
				Gameplay.loopcount3 = Gameplay.nofballloop3;
				Gameplay.greencount = Gameplay.greendot;
				Gameplay.redcount = Gameplay.redot;
				Gameplay.pinkcount = Gameplay.pinkdot;
				Gameplay.bluecount = Gameplay.bluedot;
				frames(2);
				assertTrue(where, Gameplay.islevelCompleted);
			}
		}
		open(ENDLESS, 90);
		assertTrue(Gameplay.leftmoves > 0);
	}
}
