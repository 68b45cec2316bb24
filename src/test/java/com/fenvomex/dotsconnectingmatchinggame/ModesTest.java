/*
 * Plays the timed and endless modes, entered from their home page areas. The timed clock counts
 * down, ignores time spent paused, wins at the score goal and fails at zero. Endless mode spends
 * no moves and never fails.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModesTest extends GameTestBase {

	/**
	 * Whole seconds, the unit of the clock fields in Drawtexttimetarget.
	 */
	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	boolean drewEither(String a, String b) {
		return drew(a) || drew(b);
	}

	@Test
	public void timedLevelCountsDownFreezesWhilePausedAndIsWon() {
		tap(240, 186);
		frame();
		tap(240, levelY(1));
		frame();
		// Level 1 gets 60 + 2 * 1 = 62 s, shown as 01:02, or 01:01 if a second ticks over.
		assertEquals(62, Gameplay.timeleft);
		assertTrue(drewEither("01:02", "01:01"));

		// Moving the start 20 s back leaves 62 - 20 = 42 s.
		Drawtexttimetarget.start_main = now() - 20;
		frame();
		assertTrue(drewEither("00:42", "00:41"));

		Gameplay.backbuttonpress = true;
		frame();
		// 30 s spent paused
		Drawtexttimetarget.start_main -= 30;
		Drawtexttimetarget.start_paused_time -= 30;
		Gameplay.backbuttonpress = false;
		frame();
		assertTrue("pause not counted", drewEither("00:42", "00:41"));

		Gameplay.score = Gameplay.target;
		frame();
		assertTrue(Gameplay.islevelCompleted);
		assertEquals(3, Gameplay.countStar);
	}

	@Test
	public void timedLevelFailsWhenTimeIsUp() {
		open(TIME, 7);
		for (int i = 0; i < 3 && !Gameplay.isLevelFailed; i++) {
			// Level 7 has 60 + 14 = 74 s, so moving the start that far back runs the clock out.
			Drawtexttimetarget.start_main = now() - Gameplay.timeleft;
			frame();
		}
		assertTrue(Gameplay.isLevelFailed);
	}

	@Test
	public void endlessLevelSpendsNoMovesNeverFailsAndIsWonAtItsGoal() {
		MainActivity.gameLevelendless = 1;
		tap(240, 513);
		frame();
		tap(240, levelY(1));
		frame();
		int moves = Gameplay.leftmoves;
		board(cell(2, 2), cell(2, 3));
		drag(cell(2, 2), cell(2, 3));
		assertEquals(moves, Gameplay.leftmoves);
		// Two dots cleared give 20 points.
		assertEquals(20, Gameplay.score);

		Gameplay.leftmoves = 0;
		frame();
		assertFalse(Gameplay.isLevelFailed);
		Gameplay.score = Gameplay.target;
		frames(2);
		assertTrue(Gameplay.islevelCompleted);
		assertTrue(Gameplay.countStar >= 1 && Gameplay.countStar <= 3);
	}
}
