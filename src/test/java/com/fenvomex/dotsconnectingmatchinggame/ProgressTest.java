/*
 * Checks that progress outlives the activity. Levels unlocked and stars won in each mode are
 * restored by a new MainActivity. Leaving after the last level is won stores that level's stars
 * and a next level of 61.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProgressTest extends GameTestBase {

	@Test
	public void starsOfEveryLevelWonInEachModeSurviveARestart() {
		// Level 1 of each mode is unlocked, as its level page leaves it on a first run.
		MainActivity.gameLevel = MainActivity.gameLeveltime = MainActivity.gameLevelendless = 1;
		for (int mode : new int[] { MOVES, TIME, ENDLESS }) {
			win(mode, 1);
			tapDialogLeft();
			win(mode, 2);
			tapDialogLeft();
			open(mode, 3);
		}
		int[][] won = { MainActivity.starArray.clone(), MainActivity.starArraytime.clone(), MainActivity.starArrayendless.clone() };
		assertTrue(won[0][1] > 0 && won[1][1] > 0 && won[2][1] > 0);
		// The first activity is torn down before a fresh one loads the saved state.
		controller.pause().stop().destroy();

		resetState();
		Robolectric.buildActivity(MainActivity.class).setup();
		// Two wins starting from level 1 leave each mode unlocked up to level 3.
		assertEquals(3, MainActivity.gameLevel);
		assertEquals(3, MainActivity.gameLeveltime);
		assertEquals(3, MainActivity.gameLevelendless);
		assertArrayEquals(won, new int[][] { MainActivity.starArray, MainActivity.starArraytime, MainActivity.starArrayendless });
	}

	@Test
	public void leavingAfterTheLastLevelIsWonSavesItsStars() {
		MainActivity.gameLevel = MainActivity.gameLeveltime = 60;
		for (int mode : new int[] { MOVES, TIME }) {
			win(mode, 60);
			tapDialogLeft();
			tap(240, mode == MOVES ? 353 : 186); // back to that mode's level list
		}
		controller.pause().stop().destroy();
		SharedPreferences saved = main.getPreferences(Context.MODE_PRIVATE);
		assertEquals("61", saved.getString("currentLevel", null));
		assertEquals("61", saved.getString("currentLeveltime", null));
		// Stars of level 60 are saved under its 0-based slot: "59" for moves mode and "59time" for
		// time mode.
		assertEquals(String.valueOf(MainActivity.starArray[59]), saved.getString("59", null));
		assertEquals(String.valueOf(MainActivity.starArraytime[59]), saved.getString("59time", null));
	}
}
