/*
 * Checks the home page: the sound toggle and its icon, the sound state taken from the ringer mode
 * at start, the rate and mode areas, the exit dialog, the volume keys and the ad views. Taps go to
 * fixed points on the 480x800 screen. Results are read from the game's static flags, the pixels of
 * the drawn frame, started intents, saved preferences and the shadowed sound pool.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends GameTestBase {

	static final int SOUND_X = 317, SOUND_Y = 696;

	/**
	 * Reads one pixel inside the sound icon; its colour differs between sound on and sound off.
	 */
	int soundIcon() {
		return screen.getPixel(278, 684);
	}

	@Test
	public void homePageShowsTheSoundIcon() {
		frame();
		assertEquals(Color.rgb(0x6d, 0x6d, 0x6d), soundIcon());
		assertEquals(Color.rgb(0x2e, 0x7d, 0x32), screen.getPixel(190, 135));
	}

	@Test
	public void soundAreaTogglesSoundAndItsIcon() throws Exception {
		Soundsystem.playSound(3);
		// Sound 3 is the select06_fruit clip. With sound on it reaches the pool, and after the
		// toggle it must not.
		assertTrue(sounds().wasResourcePlayed(R.raw.select06_fruit));
		tap(SOUND_X, SOUND_Y);
		assertTrue(Gameplay.soundoff);
		frame();
		assertEquals(Color.rgb(0x2e, 0x9e, 0x3e), soundIcon());
		sounds().clearPlayed();
		Soundsystem.playSound(3);
		assertFalse(sounds().wasResourcePlayed(R.raw.select06_fruit));
		tap(SOUND_X, SOUND_Y);
		assertFalse(Gameplay.soundoff);
	}

	@Test
	public void silentOrVibratingRingerStartsWithSoundOff() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		for (int mode : new int[] { AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE }) {
			audio.setRingerMode(mode);
			// Cleared before each launch, so only the new activity's start can set it.
			Gameplay.soundoff = false;
			Robolectric.buildActivity(MainActivity.class).setup();
			assertTrue(Gameplay.soundoff);
		}
	}

	@Test
	public void rateAreaOpensTheStorePage() {
		tap(415, 684);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(MainActivity.RateUrl, intent.getDataString());
		assertTrue(MainActivity.RateUrl.endsWith("?id=com.fenvomex.dotsconnectingmatchinggame"));
	}

	@Test
	public void modeAreasOpenTheirLevelPage() {
		// Mode areas from top to bottom are time, moves and endless, as the flags asserted below
		// show.
		int[] ys = { 186, 353, 513 };
		for (int k = 0; k < 3; k++) {
			// Each pass starts again from the home page, because the previous tap left a level
			// page open.
			resetState();
			tap(240, ys[k]);
			assertTrue(Gameplay.isPageLevel);
			assertFalse(Gameplay.ishomepage);
			assertEquals(k == 0, Menu.timemodebool);
			assertEquals(k == 1, Menu.movesmodeboolean);
			assertEquals(k == 2, Menu.endlessmodeboolean);
			frame();
			assertTrue(drew("Levels"));
		}
	}

	@Test
	public void backOnHomeAsksToExitAndCancelGoesHome() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(Gameplay.isexitpage);
		frame();
		assertEquals(Color.rgb(0x1e, 0x27, 0x42), pixel(0.5, 0.3));
		tapDialogRight();
		assertFalse(Gameplay.isexitpage);
		assertTrue(Gameplay.ishomepage);
		assertFalse(main.isFinishing());
	}

	@Test
	public void exitOkSavesAndEnds() {
		// Level 4 is the value the exit must store as currentLevel.
		Gameplay.levelno = 4;
		Gameplay.isexitpage = true;
		final int[] status = { -1 };
		// System.exit would end the test JVM, so checkExit records the code and throws instead.
		// checkPermission allows everything else, including removing the manager again in the
		// finally block.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			tapDialogLeft();
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
		assertTrue(main.isFinishing());
		assertEquals("4", main.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
	}

	@Test
	public void volumeKeysChangeTheMusicVolume() {
		AudioManager audio = MainActivity.audio;
		// Flag 0 shows no volume UI. Starting at 5, one step up gives 6 and two steps down then
		// give 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// onKeyDown returns true for the volume key, so the key event counts as handled.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void bannerAndInterstitialGoThroughTheAdStandIn() {
		// Only checks that the banner view is an AdView, and that an interstitial followed by a
		// pause and resume leaves the home page showing.
		assertTrue(main.findViewById(R.id.adView) instanceof AdView);
		MainActivity.displayInterstitial();
		controller.pause().resume();
		assertTrue(Gameplay.ishomepage);
	}
}
