package com.fenvomex.dotsconnectingmatchinggame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Starts MainActivity on a 480x800 screen after the assets are loaded, and drives its game view
 * with touches and frames drawn on a bitmap, keeping the texts each frame draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {

	static final int W = 480, H = 800;
	static final int MOVES = 1, TIME = 2, ENDLESS = 3;

	ActivityController<MainActivity> controller;
	MainActivity main;
	Gameplay game;
	Bitmap screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
	List<String> texts = new ArrayList<String>();

	@Before
	public void startGame() {
		// State is reset before the activity starts, because it reads these statics.
		resetState();
		Loadingassset.screenW = W;
		Loadingassset.screenH = H;
		// Asset sizes come from screenW and screenH, so those are set first.
		new Loadingassets(RuntimeEnvironment.getApplication(), null);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		game = gameView(main);
	}

	static Gameplay gameView(MainActivity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// This expects the game view to be the first child of content's first child.
		Gameplay view = (Gameplay) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertNotNull(view);
		return view;
	}

	/** The game keeps its state in statics, which live on from test to test. */
	static void resetState() {
		Gameplay.ishomepage = true;
		Gameplay.isPageLevel = Gameplay.isPlayingMode = Gameplay.isexitpage = false;
		Gameplay.islevelCompleted = Gameplay.isLevelFailed = Gameplay.backbuttonpress = false;
		Gameplay.resetGameLevel = Gameplay.goToNextLevel = Gameplay.ballburst = false;
		Gameplay.islinemove = false;
		Gameplay.soundoff = false;
		Gameplay.levelno = Gameplay.levelnotime = Gameplay.levelnoendless = 1;
		Gameplay.rowlist.clear();
		Gameplay.collist.clear();
		Menu.movesmodeboolean = Menu.timemodebool = Menu.endlessmodeboolean = false;
		MainActivity.gameLevel = MainActivity.gameLeveltime = MainActivity.gameLevelendless = 0;
		MainActivity.isPausePress = false;
		Arrays.fill(MainActivity.starArray, 0);
		Arrays.fill(MainActivity.starArraytime, 0);
		Arrays.fill(MainActivity.starArrayendless, 0);
	}

	/** Opens a level directly, as the level page does, and draws the frame that sets it up. */
	void open(int mode, int level) {
		Menu.movesmodeboolean = mode == MOVES;
		Menu.timemodebool = mode == TIME;
		Menu.endlessmodeboolean = mode == ENDLESS;
		if (mode == MOVES) Gameplay.levelno = level;
		if (mode == TIME) Gameplay.levelnotime = level;
		if (mode == ENDLESS) Gameplay.levelnoendless = level;
		Gameplay.ishomepage = Gameplay.isPageLevel = false;
		// resetGameLevel makes the frame below lay out the level chosen above.
		Gameplay.isPlayingMode = Gameplay.resetGameLevel = true;
		frame();
		// Tests start with the hint box closed.
		Gameplay.hintbox = false;
	}

	/**
	 * Fills the open cells with colours 1 and 3 in a checker pattern and puts colour 0 on the cells
	 * given.
	 */
	void board(int[]... greens) {
		for (int i = 0; i < Gameplay.row_count; i++)
			for (int j = 0; j < Gameplay.col_count; j++)
				Gameplay.tempGameMatrix[i][j] = Gameplay.mainGameMatrix[i][j] == 98 ? 99 : (i + j) % 2 == 0 ? 1 : 3;
		for (int[] cell : greens)
			Gameplay.tempGameMatrix[cell[0]][cell[1]] = 0;
	}

	/** Opens a level and meets its goal, so the complete dialog comes up. */
	void win(int mode, int level) {
		open(mode, level);
		Gameplay.score = Gameplay.target;
		// A loop count equal to the loop goal, together with score at target, meets any goal type.
		Gameplay.nofloop = Gameplay.loopcount;
		frames(2);
		assertTrue(Gameplay.islevelCompleted);
	}

	void frame() {
		texts.clear();
		screen.eraseColor(Color.BLACK);
		// Only this drawText overload is recorded. Text drawn through other overloads does not
		// reach texts.
		game.onDraw(new Canvas(screen) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		});
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	boolean drew(String text) {
		return texts.contains(text);
	}

	void touch(int action, float x, float y) {
		game.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Presses on the first cell, moves through the others and lets go on the last. */
	void drag(int[]... cells) {
		touch(MotionEvent.ACTION_DOWN, cellX(cells[0]), cellY(cells[0]));
		// The first move lands on the pressed cell itself.
		for (int[] cell : cells) touch(MotionEvent.ACTION_MOVE, cellX(cell), cellY(cell));
		int[] last = cells[cells.length - 1];
		touch(MotionEvent.ACTION_UP, cellX(last), cellY(last));
	}

	static float cellX(int[] cell) {
		// At 480 wide the left margin is (int) 12.0 = 12 px. Half a cell is added to hit the
		// centre.
		return (int) (W * 0.025) + (cell[1] + 0.5f) * Loadingassets.matblockwith;
	}

	static float cellY(int[] cell) {
		// At 800 high the margin is (int) 12.968 = 12 px, below topgap.
		return Gameplay.topgap + (int) (H * 0.01621) + (cell[0] + 0.5f) * Loadingassets.matblockheight;
	}

	static int[] cell(int row, int col) {
		return new int[] { row, col };
	}

	int pixel(double fx, double fy) {
		return screen.getPixel((int) (fx * W), (int) (fy * H));
	}

	/** Centre of the cell of level k (1-based) while the page is not scrolled. */
	static float levelY(int k) {
		// Level 1 is at 0.2175 * 800 + 35 = 209 px, and each further level adds 1.33 cell heights.
		return (float) (0.2175 * H + 1.33 * Loadingassets.unlock_level.getHeight() * (k - 1) + 35);
	}

	/** Every open cell holds a dot. */
	static void assertFull() {
		for (int i = 0; i < Gameplay.row_count; i++)
			for (int j = 0; j < Gameplay.col_count; j++)
				assertTrue("cell " + i + "," + j, Gameplay.tempGameMatrix[i][j] >= 0 && Gameplay.tempGameMatrix[i][j] <= 4);
	}

	/** Dialog buttons, at the 480x800 spots where the dialogs take them. */
	void tapDialogLeft() { tap(120, 550); }
	void tapDialogMiddle() { tap(260, 550); }
	void tapDialogRight() { tap(390, 550); }

	static ShadowSoundPool sounds() throws Exception {
		// mSoundPool is a private static, so it is read by reflection with a null receiver.
		Field pool = Soundsystem.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		return Shadows.shadowOf((SoundPool) pool.get(null));
	}
}
