/*
 * Drives the complete and failed dialogs through their buttons and checks where each button leads
 * and what gets saved. The left button goes home and stores progress. The right button starts the
 * next level on the complete dialog and retries on the failed one. The middle button retries a
 * completed level. A level keeps its best stars so far, and the unlocked level moves on only when
 * the level just won is the newest unlocked one.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;

public class DialogTest extends GameTestBase {

	@Test
	public void completeDialogHomeSavesUnlocksAndKeepsBestStars() {
		// Level 1 already holds 3 stars and level 2 is the unlocked frontier, so winning level 1
		// with 1 star must change neither value.
		MainActivity.gameLevel = 2;
		MainActivity.starArray[0] = 3;
		win(MOVES, 1);
		Gameplay.countStar = 1;
		tapDialogLeft();
		assertTrue(Gameplay.ishomepage);
		assertFalse(Gameplay.isPlayingMode);
		assertEquals(3, MainActivity.starArray[0]);
		assertEquals(2, MainActivity.gameLevel);
		assertEquals("2", main.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));

		win(MOVES, 2);
		tapDialogLeft();
		assertEquals(3, MainActivity.gameLevel);
		assertEquals(3, MainActivity.starArray[1]);
		// saved at once, with the level just unlocked and the stars just earned
		assertEquals("3", main.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
		// Key "1" is the 0-based slot of level 2.
		assertEquals("3", main.getPreferences(Context.MODE_PRIVATE).getString("1", null));
	}

	@Test
	public void completeDialogNextAndRetry() {
		MainActivity.gameLevel = 2;
		win(MOVES, 2);
		tapDialogRight();
		frame();
		assertEquals(3, Gameplay.levelno);
		assertEquals(3, MainActivity.gameLevel);
		assertEquals("3", main.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
		assertFalse(Gameplay.islevelCompleted);

		win(MOVES, 3);
		tapDialogMiddle();
		frame();
		assertEquals(3, Gameplay.levelno);
		assertFalse(Gameplay.islevelCompleted);
		assertEquals(0, Gameplay.score);
	}

	@Test
	public void endlessStarsGoToTheEndlessLevel() {
		Gameplay.levelno = 1;
		MainActivity.gameLevelendless = 5;
		// Gameplay.levelno stays 1, so stars showing up in slot 4 can only come from endless level
		// 5.
		win(ENDLESS, 5);
		int stars = Gameplay.countStar;
		tapDialogLeft();
		assertEquals(stars, MainActivity.starArrayendless[4]);
		assertEquals(0, MainActivity.starArrayendless[0]);
		assertEquals(6, MainActivity.gameLevelendless);
	}

	@Test
	public void failedDialogRetryAndHome() {
		open(MOVES, 3);
		Gameplay.leftmoves = 0;
		frame();
		assertTrue(Gameplay.isLevelFailed);
		tapDialogRight();
		frame();
		assertFalse(Gameplay.isLevelFailed);
		assertEquals(3, Gameplay.levelno);
		// Retry reloads level 3 from the level table, which gives 16 + 3 / 3 = 17 moves.
		assertEquals(17, Gameplay.leftmoves);

		Gameplay.leftmoves = 0;
		frame();
		tapDialogLeft();
		assertTrue(Gameplay.ishomepage);
		assertFalse(Gameplay.isPlayingMode);
		assertFalse(Gameplay.isLevelFailed);
	}
}
