package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProgressTest extends GameTestBase {

	@Test
	public void levelsAndStarsOfEachModeSurviveARestart() {
		MainActivity.gameLevel = 3;
		MainActivity.gameLeveltime = 2;
		MainActivity.gameLevelendless = 2;
		MainActivity.starArray[0] = 3;
		MainActivity.starArray[1] = 2;
		MainActivity.starArraytime[0] = 1;
		MainActivity.starArrayendless[0] = 2;
		controller.pause().stop().destroy();

		resetState();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(3, MainActivity.gameLevel);
		assertEquals(2, MainActivity.gameLeveltime);
		assertEquals(2, MainActivity.gameLevelendless);
		assertEquals(3, MainActivity.starArray[0]);
		assertEquals(1, MainActivity.starArraytime[0]);
		assertEquals(2, MainActivity.starArrayendless[0]);
	}
}
