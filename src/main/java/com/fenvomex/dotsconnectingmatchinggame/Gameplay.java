/*
 * Runs a dots-connecting board on a SurfaceView. surfaceCreated starts a Threadss bound to the
 * holder and this view. onDraw picks the home page, the current mode's level picker or gamePlay
 * from static page flags, and onTouchEvent routes input through the same flags. The live board is
 * tempGameMatrix, where 0 to 4 are colours and 99 is an empty cell, laid over mainGameMatrix,
 * where 98 blocks a cell. Touches build a chain of same-coloured neighbours in rowlist and collist
 * through CheckMatch, and ACTION_UP empties it, scores it and arms the burst. Each later frame
 * bursts, sifts, refills, draws and checks the mode's goal. resetGameLevel must run, through its
 * flag, before a level starts.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

/**
 * Implements SurfaceHolder.Callback so the render thread follows the surface: surfaceCreated
 * starts a new one and surfaceDestroyed stops it and waits for it to end.
 */
public class Gameplay extends SurfaceView implements SurfaceHolder.Callback {

	static int newx = 0;
	static int newy;
	int value;
	public static SurfaceHolder mSurfaceHolder;
	/**
	 * surfaceCreated and startup replace this instance with one bound to the holder and this view.
	 */
	Threadss thread = new Threadss();
	/**
	 * leftmoves is the number of moves left in moves mode, where each chain of two or more spends
	 * one. Every board input check needs it above zero in all modes. target is the score goal the
	 * win checks compare score with.
	 */
	public static int leftmoves, target;
	private Losegame lfo = new Losegame();

	Paint paint1 = new Paint();
	Paint paint = new Paint();
	Paint pp = new Paint();
	Paint paint2 = new Paint();
	Paint paint3 = new Paint();
	Paint ppsquare = new Paint();
	Paint ppline = new Paint();
	Keyback bpo = new Keyback();
	Drawtextmoves dt = new Drawtextmoves();
	Drawtexttimetarget dttime = new Drawtexttimetarget();
	Drawtextendless dtendless = new Drawtextendless();
	/**
	 * Frames counted after a chain ends before istouchdown is turned back on; see the branch of
	 * gamePlay that runs when no line is being drawn.
	 */
	int touchcount = 0;

	Wingame lc = new Wingame();
	GameMatrixmoves gm = new GameMatrixmoves();
	GameMatrixtimed gmt = new GameMatrixtimed();
	GameMatrixendless gme = new GameMatrixendless();
	Levelmenu lp = new Levelmenu();
	LevelPagetime lpt = new LevelPagetime();
	LevelPageendless lpe = new LevelPageendless();
	Quit deo = new Quit();
	Random random = new Random();
	Random rand = new Random();
	Keyback bp = new Keyback();
	/**
	 * Length of the current chain as counted by touches. ACTION_UP clears cells only when it is
	 * above one, then sets it back to 0.
	 */
	int ball_count = 0;
	int jellycounter = 0;
	int bombcounter = 0;
	/**
	 * Row and column of the last cell accepted into the chain; CheckMatch measures adjacency from
	 * here and ACTION_MOVE ignores moves that stay on it.
	 */
	int temp_r = 0, temp_c = 0, co = 0;
	/**
	 * loopcount counts closed loops of any colour, and loopcount0 to loopcount3 count loops of
	 * colours 0 to 3. A yellow loop (colour 4) adds only to loopcount.
	 */
	public static int noofbase, basecount, loopcount0, loopcount1, loopcount2, loopcount3;
	int movesleftcounter = 0;
	public static float topgap, mat_height, advtop, matrixheight;
	static float buttomgap;
	/**
	 * framecount is the jellysprite frame, 0 to 9. framecount1 is the shrink offset shared by the
	 * burst and the hammer animations; each ACTION_DOWN sets it back to 0.
	 */
	public int framecount = 0, framecount1 = 0, framecount2 = 0;
	public static float screenW, screenH;
	public float left, top;
	boolean cross = false, verticalpawer, horizontalpawer, pawerotation,
			color = false, sqr = false;
	private boolean up;
	public float lefts, tops;
	/**
	 * Number of empty, unblocked cells found after a clear. It drives the score and the popup
	 * totals and is zeroed afterwards.
	 */
	int m = 0, n = 0, ballcount2 = 0;
	/**
	 * nofballloop0 to nofballloop3 are the loops of each colour a level asks for and nofloop the
	 * loops of any colour. timeleft is the time-mode limit, in the same units as minut * 60 +
	 * total_time.
	 */
	public static int nofballloop0, nofballloop1, nofballloop3,
			nofballloop2, inity, initx, timeleft;
	static int nofloop;
	/**
	 * Direction of the hint box slide: true while it moves down, false once its pause ends and it
	 * moves back up.
	 */
	private boolean up1 = true;
	public boolean matrixreset = false;
	/**
	 * Remaining uses of the powers. hammerpawer drops when a hammer strike animation finishes, and
	 * matrixresetpawer drops when a board reset is applied.
	 */
	public static int hammerpawer, matrixresetpawer, time;
	protected int inbrow, inbcol;
	/**
	 * movehammerpower is true while a finger that started on the hammer button drags it, and
	 * ishammerRealeased while the strike animation plays. isCircular is set once the chain closes
	 * into a loop. hammersound lets the strike sound start once per strike.
	 */
	private boolean movehammerpower, ishammerRealeased, isCircular,
			hammersound;
	/**
	 * Hammer sprite frame and its tick counter, the finger position the dragged hammer follows,
	 * and the row and column the hammer struck.
	 */
	private int powerAniFrame, powerAniFramecounter, movehammery,
			movehammerx, inhammermucol, inhammermurow;
	public int counter, counter1;
	/**
	 * doty is the fall offset of refilling dots and goes back to 0 after each clear so the drop
	 * restarts. mscounter lets the win or lose sound start only on that screen's first frame, and
	 * soundcount does the same for the burst sound.
	 */
	private int doty, mscounter, soundcount;
	static Rect board_rect;
	private static Rect hammer_rect, gamereset_rect;
	Rect rect;
	static Context ctx;
	/**
	 * Per-colour dot goals; the greencount to bluecount fields below are compared with them.
	 */
	public static int greendot = 0;
	public static int redot = 0;
	public static int pinkdot = 0;
	public static int bluedot = 0;
	public static int yellowdot = 0;

	public static int greencount, redcount, pinkcount, yellowcount, score, bluecount,
			countStar;
	/**
	 * istouchdown blocks starting or extending a chain while a burst plays and for a few frames
	 * after. ballburst is true from a chain's release until its burst animation ends. islinemove
	 * is true while a finger is drawing a chain, and hintbox while the level hint slides.
	 */
	public static boolean isTouchEnable = true, istouchdown = true,
			hintbox = true, isTimeStart, isTimeGap, ballburst, balldown,
			isjellysprite, fruite, islinemove, horizontaline, down;
	/**
	 * Current level of each mode; gameLevel wraps them. row_count and col_count set the size of
	 * every board array when the class loads.
	 */
	static int levelno = 1, levelnotime = 1,
			levelnoendless = 1, row_count = 8, col_count = 7;
	/**
	 * Parallel lists of the chain's cells in drawing order, so entry k is row rowlist[k] and
	 * column collist[k]. When a loop closes, its closing cell is added a second time.
	 */
	public static ArrayList<Integer> rowlist = new ArrayList<Integer>();
	public static ArrayList<Integer> collist = new ArrayList<Integer>();
	static int loopcount;
	static int downX = 0, downY = 0, downcurrent_row, downcurrent_col,
			upX = 0, upY = 0, movex = 0, movey, movecurrent_row, movecurrent_col;
	public static int current_row, current_col;
	public static int nofruite1, nofruite11, nofruite2,
			nofruite22, nofice1;

	/**
	 * Page flags read by onDraw and onTouchEvent. Of ishomepage, isPageLevel and isPlayingMode,
	 * only the first one that is true is drawn.
	 */
	static boolean goToNextLevel = false, isexitpage = false,
			backbuttonpress = false, isReset = false, ishomepage=false, resetGameLevel = false,
			isPlayingMode = false, isPageLevel = false, islevelCompleted = false, isLevelFailed = false,
			isNextBtnPressed = false, isMenuBtnPressed = false,
			isRetryBtnPressed = false;
	/**
	 * Row indices recorded by the refill loop while it works out how far new dots fall.
	 */
	public static int[] addvalue = new int[row_count];
	/**
	 * Colours prepared for the cells that will refill. They are filled when a chain is released or
	 * the board is reset, and read when a falling dot lands.
	 */
	public static int[][] addrandomvalue = new int[row_count][col_count];
	/**
	 * Only index 0, the hammer, is read; it allows the hammer to be dragged off its button.
	 */
	public static boolean[] isPowerActive = new boolean[3];

	/**
	 * tempGameMatrix is the live board: 0 to 4 are colours and 99 is an empty cell. mainGameMatrix
	 * is the level layout, where 98 marks a blocked cell that never refills and 99 a cell that
	 * starts empty. countselectedarray marks chain cells so that loops and back moves can be
	 * detected.
	 */
	public static int[][] bomb = new int[row_count][col_count],
			bomb1 = new int[row_count][col_count],
			tempGameMatrix = new int[row_count][col_count],
			countselectedarray = new int[row_count][col_count],
			mainGameMatrix = new int[row_count][col_count];
	/**
	 * Colour of the current chain, or of the cell the hammer struck. It picks the line, bar,
	 * sprite and burst colours and decides which colour counters rise.
	 */
	int selectedvalue;
	Imagerotation imagerotation = new Imagerotation();
	Canvas can = new Canvas();
	/**
	 * hintdialog is the vertical offset of the sliding hint box, and delay counts the pause frames
	 * at its lowest point.
	 */
	private int hintdialog, delay;
	/**
	 * Scroll offsets for the background animation in play.
	 */
	private int counterplay, counterplay2;

	Menu hp = new Menu();

	public static boolean siftdown = true;
	public static boolean soundoff = false;
	/**
	 * Score popup shared statically; setPoints gives it a position and the score's digits, and
	 * gamePlay paints it while it reports itself visible.
	 */
	public static Coinscore points = new Coinscore();

	/**
	 * Captures the screen size, reads the ringer mode and derives the layout sizes from them.
	 * Setting ishomepage makes the first frames show the home page.
	 */
	public Gameplay(Context context, AttributeSet attr) {

		super(context, attr);
		// ctx is static, and the hint text and saveState read it later, so the view constructed
		// most recently is the one they use.
		ctx = context;
		// Registering the callback makes surface creation start the render thread and surface
		// destruction stop it.
		getHolder().addCallback(this);
		setFocusable(true);

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenW = metrics.widthPixels;
		screenH = metrics.heightPixels;
		sound_ini();
		ishomepage = true;
		movesleftcounter = (int) screenW / 5;
		// Layout sizes are fractions of the screen. For a 1000 px tall screen, topgap is 120,
		// buttomgap 100, mat_height 120 + 16 + 90.54 = 226.54 and matrixheight 773.46.
		topgap = (float) (screenH * 0.12);
		buttomgap = (float) (screenH * (0.1));
		mat_height = (float) (topgap
				+ (int) (screenH * 0.01621)
				+ screenH * 0.09054);
		matrixheight = screenH - mat_height;
		// Writes Menu's static counterplay as well as this view's own field of the same name.
		Menu.counterplay = (int) (screenH * (0.04));
		this.counterplay = (int) (screenW * (0.06875));
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * A new thread is made each time because a Java Thread cannot be started twice;
	 * surfaceDestroyed ends and joins the previous one.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		thread = new Threadss(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	/**
	 * Draws one page per call, chosen by the static page flags, then lays the exit dialog over
	 * whatever page is showing. Any exception thrown while drawing is caught and dropped, so a
	 * failing frame is skipped instead of reaching the caller.
	 */
	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);

		try {
			if (ishomepage) {
				hp.homepagedraw(c);
			} else if (isPageLevel) {
				if (Menu.movesmodeboolean) {
					lp.Level_Canvas(c, 60, 1);
				} else if (Menu.timemodebool) {
					lpt.Level_Canvas(c, 60, 1);
				} else if (Menu.endlessmodeboolean) {
					lpe.Level_Canvas(c, 60, 1);
				}
			} else if (isPlayingMode) {
				// The flag is cleared before the rebuild so the reset runs once. It runs before
				// gamePlay, so the first frame already shows the new board.
				if (resetGameLevel) {
					resetGameLevel = false;
					resetGameLevel();
				}

				gamePlay(c);

			}

			if (isexitpage) {
				deo.dialog_Canvas(c);
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Draws one frame of a level and advances its animations and rules in this order: gravity and
	 * refill, chain feedback, dots, burst, hammer, HUD text, the mode's goal checks, the win or
	 * lose screen, the hint box and the pause overlay. Later steps paint over earlier ones. onDraw
	 * calls it once per frame while isPlayingMode is set.
	 */
	public void gamePlay(Canvas c) {
		c.drawRect(0, 0, screenW, screenH, paint1);

		// The hammer, reset and pause buttons share one row, with their tops at buttomgap plus the
		// hammer's height above the bottom edge. pawerrect builds matching touch rects for the
		// hammer and reset buttons.
		c.drawBitmap(Loadingassets.hammer,
				(float) (screenW * (0.3)),
				screenH - buttomgap
						- Loadingassets.hammer.getHeight(), paint);
		c.drawBitmap(Loadingassets.gamereset, (float) (screenW * (0.57)),
				screenH - buttomgap
				- Loadingassets.hammer.getHeight(), paint);
		c.drawBitmap(Loadingassets.pauseb, screenW
				- Loadingassets.pauseb.getWidth(), screenH - buttomgap
				- Loadingassets.hammer.getHeight(), paint);

		// Gravity and refill pause while a burst or hammer strike plays, so the cells those
		// animations use stay empty (99) until they finish.
		if (!ballburst&&!ishammerRealeased) {
			
			// Moves each falling dot down by at most one row per frame.
			siftDownward(c);

			// Refill starts only after every dot has landed. From then on doty grows by 2.7% of
			// the screen height each frame.
			if (!hasMoreSift()) {
				
				doty += (int) (screenH * (0.027));
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setStyle(Style.FILL);

				for (int i = 0; i < row_count; i++) {
					for (int j = 0; j < col_count; j++) {

						left = j * Loadingassets.matblockwith
								+ (int) (screenW * (0.025));
						
						// Only empty cells that are not blocked in the layout refill.
						if (tempGameMatrix[i][j] == 99
							&& mainGameMatrix[i][j] != 98) {
							// addvalue records this row. largest starts at addvalue[0] and becomes
							// the current row i if any later entry is larger than it.
							addvalue[i] = i;
							int largest = addvalue[0];
							for (int m = 1; m < addvalue.length; m++) {
								if (addvalue[m] > largest) {
									largest = addvalue[i];
								}

							}

							// new dots fall in from above until they reach their row
							if (doty < topgap
									+ ((i - largest) * Loadingassets.matblockheight)
									- (int) (screenH * 0.01)) {

								// Each falling dot is drawn doty pixels down from its row's slot,
								// one block tall. With a 1000 px screen, topgap 120 and largest
								// equal to i, the limit is 120 - 10 = 110. The dot is drawn at
								// doty 27, 54, 81 and 108, and on the frame doty reaches 135 the
								// cell takes its colour.
								c.drawBitmap(
										Loadingassets.color[addrandomvalue[i][j]],
										new Rect(
												0,
												0,
												Loadingassets.color[0]
														.getWidth(),
												Loadingassets.color[0]
														.getHeight()),
										new Rect(
												(int) left,
												(int) (doty + (i * Loadingassets.matblockheight)),
												(int) (left + (Loadingassets.color[0]
														.getWidth())),
												(int) (doty
														+ (i * Loadingassets.matblockheight) + (Loadingassets.matblockheight))),
										MainActivity.clear);

							} else {
								// Once the cell stops being 99, later frames draw it as a normal
								// dot and this loop skips it.
								tempGameMatrix[i][j] = addrandomvalue[i][j];
							}
						}

					}

				}
			}
			
		}
	
		
			// The connecting line needs at least two chained cells.
			if (islinemove) {
				if (rowlist.size() > 1 ) {
				
					drawline(c);
				}
			}
			
			if (islinemove) {
				if (rowlist.size() > 1&&collist.size() > 1) {
					jellysprite(c);
				}
			}
			// While a chain that has not closed is drawn, bars above and below the board grow from
			// the centre by one block width per chained dot. For 3 dots and 80 px blocks, the
			// widest bar spans 240 px centred on the screen, drawn over the narrower ones in the
			// same colour.
			if((!isCircular)&&islinemove){
				for (int i = 1; i <= collist.size(); i++) {
					// Colour codes 0 to 4 map to green, red, magenta, blue and yellow here, in the
					// loop frame below and in drawline.
					if(selectedvalue==0){
						ppsquare.setColor(Color.GREEN);
					}
					if(selectedvalue==1){
						ppsquare.setColor(Color.RED);
					}
					if(selectedvalue==2){
						ppsquare.setColor(Color.MAGENTA);
					}
					if(selectedvalue==3){
						ppsquare.setColor(Color.BLUE);
					}
					if(selectedvalue==4){
						ppsquare.setColor(Color.YELLOW);
					}
					
					c.drawRect(
							((int) (screenW * 0.5) - i * (Loadingassets.matblockwith / 2f)),
							Loadingassets.matblockheight + (int) (screenH * 0.01621),
							(int) (screenW * 0.5) + i * (Loadingassets.matblockwith / 2f),
							Loadingassets.matblockheight + (int) (screenH * 0.01621)
									+ (int) (screenH * 0.02027), ppsquare);
					c.drawRect(
							((int) (screenW * 0.5) - i * (Loadingassets.matblockwith / 2f)),
							(int) (screenH - (int) (screenH * 0.01621)
									- Loadingassets.matblockheight - (int) (screenH * 0.02027)),
							(int) (screenW * 0.5) + i * (Loadingassets.matblockwith / 2f),
							(int) (screenH - (int) (screenH * 0.01621) - Loadingassets.matblockheight),
							ppsquare);

				}
				
				
			}
			// A closed loop frames the whole board instead: full-width bars at the top and bottom,
			// side bars 3.125% of the screen wide, and a translucent fill.
			if (isCircular ) {
				if(selectedvalue==0){
					ppsquare.setColor(Color.GREEN);
				}
				if(selectedvalue==1){
					ppsquare.setColor(Color.RED);
				}
				if(selectedvalue==2){
					ppsquare.setColor(Color.MAGENTA);
				}
				if(selectedvalue==3){
					ppsquare.setColor(Color.BLUE);
				}
				if(selectedvalue==4){
					ppsquare.setColor(Color.YELLOW);
				}
				c.drawRect(0,
						Loadingassets.matblockheight + (int) (screenH * 0.01621),
						(int) screenW, Loadingassets.matblockheight
								+ (int) (screenH * 0.01621)
								+ (int) (screenH * 0.02027), ppsquare);
				c.drawRect(0, (int) (screenH - Loadingassets.matblockheight - (int) (screenH * 0.01621) - (int) (screenH * 0.02027)),
						(int) (screenW), (int) (screenH - (int) (screenH * 0.01621) - Loadingassets.matblockheight),
						ppsquare);
				c.drawRect(
						0,Loadingassets.matblockheight+ (int) (screenH * 0.01621),
						(int) (screenW * 0.03125),
						screenH-Loadingassets.matblockheight-(int) (screenH * 0.01621),
						ppsquare);
				c.drawRect(
						screenW - (int) (screenW * 0.03125),
						Loadingassets.matblockheight+(int) (screenH * 0.01621), 
						(int) (screenW),
						screenH-Loadingassets.matblockheight-(int) (screenH * 0.01621),
						ppsquare);
				// The alpha lasts only until the next setColor, which restores full opacity
				// because the Color constants are opaque.
				ppsquare.setAlpha(100);
				c.drawRect(
						(int) (screenW* 0.03125),
						Loadingassets.matblockheight+(int) (screenH * 0.02027),
						screenW - (int) (screenW * 0.03125),
						screenH - (int) (screenH * 0.02027)-Loadingassets.matblockheight,
						ppsquare);
			}

			// Only colour codes 0 to 4 are drawn; 99 and any code of 5 or more leave the cell
			// blank.
			for (int i = 0; i < row_count; i++) {
				for (int j = 0; j < col_count; j++) {
					if (tempGameMatrix[i][j] >= 0
							&& tempGameMatrix[i][j] <= 4) {

						paint.setAntiAlias(true);
						paint.setFilterBitmap(true);
						paint.setStyle(Style.FILL);
						// Cell origin: a 2.5% left margin plus column times block width, and
						// topgap plus a 1.621% margin plus row times block height. Touch handling
						// reverses this same mapping to find the touched cell.
						left = j * Loadingassets.matblockwith
								+ (int) (screenW * 0.025);
						top = topgap + i * Loadingassets.matblockheight
								+ (int) (screenH * 0.01621);

						if (tempGameMatrix[i][j] == 0) {
							c.drawBitmap(Loadingassets.color[0], left, top,
									paint);

						}

						if (tempGameMatrix[i][j] == 1) {
							c.drawBitmap(Loadingassets.color[1], left, top,
									paint);
						}

						if (tempGameMatrix[i][j] == 2) {
							c.drawBitmap(Loadingassets.color[2], left, top,
									paint);
						}

						if (tempGameMatrix[i][j] == 3) {
							c.drawBitmap(Loadingassets.color[3], left, top,
									paint);

						}
						if (tempGameMatrix[i][j] == 4) {
							c.drawBitmap(Loadingassets.color[4], left, top,
									paint);
						}

					}

				}
			}


		// Between chains the burst plays if one is armed. Otherwise the chain lists are emptied
		// and input comes back after a short delay.
		if(!islinemove){
			if(ballburst){
				// Input stays off for the whole burst.
				istouchdown=false;
				jellyburstsprite(c);
				
			}
			else{
				if(!ballburst){
					rowlist.clear();
					collist.clear();
				}
				// touchcount grows by one each frame. With a 1000 px screen the limit is 9, so
				// input returns on the 9th frame after the burst.
				touchcount++;
				if(touchcount>=screenH*0.009){
					istouchdown = true;
					touchcount=0;
				}
				
			
			}
			
		}
			// The strike animation plays over the struck cell, and the hammersound flag set on
			// release starts its sound only once.
			if (ishammerRealeased) {
				drawHammer(c);
				if(!soundoff){
					if(hammersound){
					Soundsystem.stopSound(15);
					Soundsystem.playSound(15);
					hammersound=false;
					}
				}
			}
			
			// While it is dragged, the hammer's current frame follows the finger at 1.6 block
			// sizes (twice matblock / 1.25). Frames are a quarter of the sheet's width and as tall
			// as they are wide.
			if (movehammerpower) {
				c.drawBitmap(Loadingassets.hamersprite,
						new Rect(powerAniFrame
								* (Loadingassets.hamersprite.getWidth() / 4), 0,
								powerAniFrame
										* (Loadingassets.hamersprite.getWidth() / 4)
										+ (Loadingassets.hamersprite.getWidth() / 4),
								(Loadingassets.hamersprite.getWidth() / 4)),
						new Rect(movehammerx
								- (int) ((Loadingassets.matblockwith / 1.25)),
								(int) (movehammery - (Loadingassets.matblockheight / 1.25)),
								movehammerx
										+ (int) ((Loadingassets.matblockwith / 1.25)),
								movehammery + (int) ((Loadingassets.matblockheight / 1.25))),
						MainActivity.clear);

			}

			if (Menu.movesmodeboolean) {
				dt.messagetext(c);

			}
			if (Menu.endlessmodeboolean) {
				dtendless.messagetext(c);

			}
			// Drawn in every mode, unlike the mode-specific texts around it.
			dt.buster(c);
			
			if(points.isVisible()){
				points.paint(c);
			}

			// Time mode only checks for a win here; losing is left to levelFailed when the clock
			// runs out. Each level from 1 to 60 falls in exactly one goal group: score target,
			// loops of any colour, loops per colour, or dots cleared per colour.
			if (Menu.timemodebool) {
				dttime.timefun(c);
				dttime.messagetext(c);
				if ((levelnotime >= 1 && levelnotime <= 5)
						|| (levelnotime >= 21 && levelnotime <= 25)
						|| (levelnotime >= 46 && levelnotime <= 54)) {
					if (score >= target) {
						islevelCompleted = true;
					}
				} else if ((levelnotime >= 6 && levelnotime <= 8)
						|| (levelnotime >= 16 && levelnotime <= 20)
						|| (levelnotime == 11) || (levelnotime == 36)
						|| (levelnotime == 37)) {

					// Loop-count levels compare with ==, so the win is seen on a frame where
					// loopcount equals nofloop exactly.
					if (loopcount == nofloop) {
						islevelCompleted = true;
					}
				} else if (levelnotime == 9) {
					if ( loopcount1 == nofballloop1) {
						islevelCompleted = true;
					}
					
					
				}
				
				if (levelnotime == 10 || levelnotime == 26
						|| levelnotime == 28 ) {

							if (loopcount0 >= nofballloop0&& loopcount1 >= nofballloop1&& loopcount2 >= nofballloop2 ) {
								islevelCompleted = true;
							}

				}
				
				
				if (levelnotime == 12) {
					if (greencount>= greendot) {
						islevelCompleted = true;
					}
				}
				if (levelnotime == 13) {
					if (greencount>= greendot
								&& redcount >= redot) {
						islevelCompleted = true;
					}
				}

				if (levelnotime ==14||levelnotime ==31) {
					if (greencount>= greendot
								&& redcount>= redot && pinkcount>= pinkdot) {
						islevelCompleted = true;
					}
				}
				
				if (levelnotime == 15 || (levelnotime >= 32 && levelnotime <=35)|| (levelnotime >= 32 && levelnotime <=35)|| (levelnotime >= 41 && levelnotime <=45)) {
					if (greencount >= greendot
							&& redcount >= redot && pinkcount >= pinkdot && bluecount >= bluedot) {
					
						islevelCompleted = true;
					}
				}
				
				if (levelnotime == 29||levelnotime == 30||levelnotime == 27 ||levelnotime == 38 ||levelnotime ==39 ||levelnotime == 40) {
					if (loopcount0 >= nofballloop0 && loopcount1 >= nofballloop1
							&& loopcount2 >= nofballloop2 && loopcount3 >= nofballloop3) {
					
						islevelCompleted = true;
					}
				}

				
				
				if (levelnotime >= 55 && levelnotime <= 60) {

					if (loopcount >= nofloop) {
						if (score >= target) {
							islevelCompleted = true;
						}
					}
				}

				// Stars come from the elapsed clock measured against timeleft. With timeleft 60, a
				// win with the clock at 50 gives 3 stars (50 < 51), at 54 gives 2 (54 < 56), and
				// at 57 gives 1.
				if (islevelCompleted) {
					if ((int) (Drawtexttimetarget.minut * 60 + Drawtexttimetarget.total_time) < timeleft - 9) {
						countStar = 3;
					} else if ((int) (Drawtexttimetarget.minut * 60 + Drawtexttimetarget.total_time) < timeleft - 4) {
						countStar = 2;
					} else {
						countStar = 1;
					}

				} else {
					countStar = 1;
				}
				// Runs each frame in time mode, after the win checks, so a level won on this frame
				// cannot also fail.
				levelFailed();
			}
			// Moves mode rates the win by moves left: 5 or more give 3 stars, 3 or 4 give 2, and
			// fewer give 1.
			if (Menu.movesmodeboolean) {

				if (islevelCompleted) {

					if (leftmoves >= 5) {
						countStar = 3;
					} else if (leftmoves >= 3) {
						countStar = 2;
					} else {
						countStar = 1;
					}
				}

				else {
					countStar = 1;
				}

			}
			// Endless mode picks a random rating of 1 to 3 once. countStar then stays above 0 so
			// it keeps that rating, and resetGameLevel sets it back to 0 for the next level.
			if (Menu.endlessmodeboolean) {
				if (islevelCompleted) {
					if (countStar == 0) {

						countStar = rand.nextInt(3) + 1;
					}

				}
			}
			if (Menu.endlessmodeboolean || Menu.movesmodeboolean) {
				if (Menu.movesmodeboolean) {
					// Each goal group wins when its counters reach their targets and fails once
					// moves run out first. The win test comes first and the failure branches
					// require !islevelCompleted, so a goal met on the last move counts only as a
					// win.
					if ((levelno >= 1 && levelno <= 5)
							|| (levelno >= 21 && levelno <= 25)
							|| (levelno >= 46 && levelno <= 54)) {
						if (score >= target) {
							islevelCompleted = true;
						} else if (score < target && leftmoves == 0) {
							isLevelFailed = true;
						}
					} else if ((levelno >= 6 && levelno <= 8)
							|| (levelno >= 16 && levelno <= 20)
							|| (levelno == 11) || (levelno == 36)||(levelno == 37) ) {
						if (loopcount == nofloop) {
							islevelCompleted = true;
						} else if (leftmoves == 0 && !islevelCompleted) {
							isLevelFailed = true;
						}
					} else if (levelno == 9) {
						if ( loopcount1 ==nofballloop1) {
							islevelCompleted = true;
						} else if (leftmoves == 0 && !islevelCompleted) {
							isLevelFailed = true;
						}
					}

					if (levelno == 10 || levelno == 26
							|| levelno == 28) {

								if (loopcount0 >= nofballloop0&& loopcount1 >= nofballloop1&& loopcount2 >= nofballloop2 ) {
									islevelCompleted = true;
								}
								else if (leftmoves == 0
										&& !islevelCompleted) {
									isLevelFailed = true;
								}

					}

					if (levelno == 12) {
						if (greencount>= greendot) {
							islevelCompleted = true;
						} else if (leftmoves == 0
								&& !islevelCompleted) {
							isLevelFailed = true;
						}
					}
					if (levelno == 13) {
						if (greencount>= greendot
									&& redcount >= redot ) {
							islevelCompleted = true;
						} else if (leftmoves == 0
								&& !islevelCompleted) {
							isLevelFailed = true;
						}
					}
					if ((levelno == 14)||(levelno == 31)) {
						if (greencount>= greendot
									&& redcount >= redot && pinkcount >= pinkdot) {
							islevelCompleted = true;
						} else if (leftmoves == 0
								&& !islevelCompleted) {
							isLevelFailed = true;
						}
					}
					if (levelno == 15|| (levelno >= 32 && levelno <=35)|| (levelno >= 32 && levelno <=35)|| (levelno >= 41 && levelno <=45)) {
						if (greencount >= greendot
								&& redcount >= redot && pinkcount >= pinkdot&& bluecount >= bluedot) {
						
							islevelCompleted = true;
						} else if (leftmoves == 0
								&& !islevelCompleted) {
							isLevelFailed = true;
						}
					}
					

					if ((levelno == 29)||(levelno == 30)||(levelno == 27)||(levelno == 38)||(levelno == 39) || levelno == 40) {
						
						if (loopcount0>= nofballloop0 && loopcount1 >= nofballloop1 && loopcount2 >= nofballloop2
								&&  loopcount3 >= nofballloop3) {
							islevelCompleted = true;
						} 
						
						else if (leftmoves == 0
								&& !islevelCompleted) {
							isLevelFailed = true;
						}
					}
					
					
					
					if (levelno >= 55 && levelno <= 60) {

						if (loopcount >= nofloop && score >= target) {
							islevelCompleted = true;
						} else if (leftmoves == 0
								&& !islevelCompleted) {
							isLevelFailed = true;
						}

					}

				}
				// Endless mode uses the same goal groups for levels 1 to 60 but never fails.
				if (Menu.endlessmodeboolean) {
					if ((levelnoendless >= 1 && levelnoendless <= 5)
							|| (levelnoendless >= 21 && levelnoendless <= 25)
							|| (levelnoendless >= 46 && levelnoendless <= 54)) {
						if (score >= target) {
							islevelCompleted = true;
						}
					} else if ((levelnoendless >= 6 && levelnoendless <= 8)
							|| (levelnoendless >= 16 && levelnoendless <= 20)
							|| (levelnoendless == 11) || (levelnoendless == 36)||(levelnoendless == 37)) {
						if (loopcount == nofloop) {
							islevelCompleted = true;
						}
					} else if (levelnoendless == 9) {
						if ( loopcount1 ==nofballloop1) {
							islevelCompleted = true;
						}
					}

					
					if (levelnoendless == 10 || levelnoendless == 26|| levelnoendless == 28) {
						if (loopcount0 >= nofballloop0&& loopcount1 >= nofballloop1&& loopcount2 >= nofballloop2 ) {
							islevelCompleted = true;
						}
					}
					
					if (levelnoendless == 12) {
						if (greencount>= greendot ) {
							islevelCompleted = true;
						}
					}
					if (levelnoendless == 13) {
						if (greencount>= greendot
								&& redcount >= redot ) {
							islevelCompleted = true;
						} 
					}
					if (levelnoendless == 14||levelnoendless == 31) {
						if (greencount>= greendot && redcount >= redot && pinkcount >= pinkdot ) {
							islevelCompleted = true;
						} 
					}
					if (levelnoendless == 15|| (levelnoendless >= 32 && levelnoendless <=35)|| (levelnoendless >= 32 && levelnoendless <=35)|| (levelnoendless >= 41 && levelnoendless <=45)) {
						if (greencount >= greendot
								&& redcount >= redot && pinkcount >= pinkdot&& bluecount >= bluedot) {
						
							islevelCompleted = true;
						} 
					}
					
					if ((levelnoendless == 29)||(levelnoendless == 30)||(levelnoendless == 27)||(levelnoendless == 38)||(levelnoendless == 39) || levelnoendless == 40) {
						
						if (loopcount0>= nofballloop0 && loopcount1 >= nofballloop1 && loopcount2 >= nofballloop2 &&loopcount3 >= nofballloop3) {
							islevelCompleted = true;
						} 
					}

					if (levelnoendless >= 55 && levelnoendless <= 60) {

						if (loopcount >= nofloop) {
							if (score >= target) {
								islevelCompleted = true;

							}
						}
					}

				}
			}

		// The win or lose screen waits for the burst to finish so the last clear is seen first.
		// mscounter counts frames on that screen, so sound 1 or sound 0 starts only on the first
		// one.
		if (islevelCompleted&&!ballburst) {

			lc.onlevelcompleted(c);
			mscounter++;
			if(mscounter==1){
				if(!soundoff){
					 Soundsystem.stopSound(1);
			      	   Soundsystem.playSound(1);
				}
			}

		}

		else {
			if(isLevelFailed&&!ballburst){
				lfo.onlevelFailed(c);
				 mscounter++;
					if(mscounter==1){
							if(!soundoff){
							 Soundsystem.stopSound(0);
					      	   Soundsystem.playSound(0);
							}
					}
			}

		}

		
		if (hintbox) {
			
			if (up1) {

				// With a 1000 px screen the box moves 40 px per frame. It passes 500 after 13
				// frames, at 520, waits until delay reaches 100, then climbs 40 px per frame until
				// it passes -500 at -520, 26 frames later. It holds still while the pause menu is
				// open, though delay keeps counting.
				if (hintdialog <= screenH / 2) {

					if (!backbuttonpress) {
						hintdialog = (int) (hintdialog + screenH * 0.04);
					}

				} else {
					delay++;
					if (delay >= screenH * 0.1) {
						up1 = false;
					}

				}

			}
			if (!up1) {
				if (hintdialog >= -screenH / 2) {

					if (!backbuttonpress) {
						hintdialog = (int) (hintdialog - screenH * 0.04);
					}

				} else {

					hintbox = false;

				}
			}

		
			// Each hint line is drawn twice in the same place, a black stroke and then a white
			// fill, which gives the text an outline.
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(2);
			paint.setTypeface(MainActivity.levelCompletetext);
			paint.setColor(Color.BLACK);
			paint.setTextSize(screenW / 16.0F);
			paint2.setTextSize(screenW / 16.0F);
			paint2.setAntiAlias(true);
			paint2.setSubpixelText(true);
			paint2.setTypeface(MainActivity.levelCompletetext);
			paint2.setColor(Color.WHITE);
			
			// Hints exist only for levels 1, 6 and 9, and this check reads levelno whatever mode
			// is being played.
			if (levelno == 1) {

				c.drawBitmap(
						Loadingassets.hintdialogbox,
						(float) (screenW * 0.08333),
						0 - Loadingassets.hintdialogbox.getHeight()/2 + hintdialog, MainActivity.clear);
				// the hint text uses '9' as its line separator
				String[] parts = ctx.getString(R.string.dots).split(
						"9");

				for (int i = 0; i < parts.length; i++) {

					// Lines are centred with measureText and spaced 4% of the screen height apart,
					// starting at the box's current offset.
					c.drawText(parts[i], (float) (screenW * 0.5)
							- paint.measureText(parts[i]) * 0.5F,
							hintdialog + i
									* (screenH * 0.04f), paint);
					c.drawText(parts[i], (float) (screenW * 0.5)
							- paint2.measureText(parts[i]) * 0.5F,
							hintdialog + i
									* (screenH * 0.04f), paint2);
				}

			}
			if (levelno == 6) {

				c.drawBitmap(
						Loadingassets.hintdialogbox,
						(float) (screenW * 0.08333),
						0 - Loadingassets.hintdialogbox.getHeight()/2 + hintdialog, MainActivity.clear);
				String[] parts = ctx.getString(R.string.square)
						.split("9");

				for (int i = 0; i < parts.length; i++) {

					c.drawText(parts[i], (float) (screenW * 0.5)
							- paint.measureText(parts[i]) * 0.5F,
							hintdialog + i
									* (screenH * 0.04f), paint);
					c.drawText(parts[i], (float) (screenW * 0.5)
							- paint2.measureText(parts[i]) * 0.5F,
							hintdialog + i
									* (screenH * 0.04f), paint2);
				}

			}

			if (levelno == 9) {

				c.drawBitmap(
						Loadingassets.hintdialogbox,
						(float) (screenW * 0.08333),
						0 - Loadingassets.hintdialogbox.getHeight()/2 + hintdialog, MainActivity.clear);
				String[] parts = ctx.getString(R.string.red).split(
						"9");

				for (int i = 0; i < parts.length; i++) {

					c.drawText(parts[i], (float) (screenW * 0.5)
							- paint.measureText(parts[i]) * 0.5F,
							hintdialog + i
									* (screenH * 0.04f), paint);
					c.drawText(parts[i], (float) (screenW * 0.5)
							- paint2.measureText(parts[i]) * 0.5F,
							hintdialog + i
									* (screenH * 0.04f), paint2);
				}

			}

		}

		// The pause overlay dims the frame with black at alpha 150 out of 255, then Keyback draws
		// its buttons on top.
		if (backbuttonpress) {
			paint.setColor(Color.BLACK);
			paint.setAlpha(150);
			c.drawRect(0, 0, screenW, screenH, paint);
			bpo.drawbutton(c);

		}

	}

	/**
	 * Sends a touch to the exit dialog, home page, level picker, pause menu or board, in that
	 * order of priority. On the board, ACTION_DOWN starts a chain or arms a button, ACTION_MOVE
	 * extends the chain through CheckMatch or moves the hammer, and ACTION_UP carries out whatever
	 * was armed. Returns true on every path, so the view keeps receiving the rest of the gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The touch rects are rebuilt on every event, so they use the current bitmap and block
		// sizes.
		pawerrect();

		if (isexitpage) {
			deo.onTouchEvent(event);

		} else if (ishomepage) {
			
			hp.hometouch(event);
		}

		else if (isPageLevel) {

			if (Menu.movesmodeboolean) {
				System.out.println("aaaaaaaa");
				lp.onTouchEvent(event, 60, 1);
			} else if (Menu.timemodebool) {
				
				System.out.println("bbbbbbbb");
				lpt.onTouchEvent(event, 60, 1);
				
			} else if (Menu.endlessmodeboolean) {
				lpe.onTouchEvent(event, 60, 1);
			}

		} else if (backbuttonpress) {

			bp.backtouch(event);
		} else if (isPlayingMode) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) event.getX();
				downY = (int) event.getY();
				if (!islevelCompleted && !isLevelFailed && !backbuttonpress) {
		
					
					// The pause button's hit area is the rightmost MScale.width(70) pixels of the
					// button row. Unlike the other buttons, it still responds when no moves are
					// left.
					if (downX >= screenW	- MScale.width(70) && downX < (int) (screenW) && downY > screenH - buttomgap	- Loadingassets.pauseb.getHeight() && downY < screenH - buttomgap) {
						
						backbuttonpress = true;
					}
				}
				// The buttons and the board accept input only while the level is undecided, moves
				// remain and the pause menu is closed.
				if (!islevelCompleted && !isLevelFailed && leftmoves > 0
						&& !backbuttonpress) {
					if (hammer_rect.contains(downX, downY) && isPowerActive[0]) {

						movehammerpower = true;
					}
					if (gamereset_rect.contains((int) event.getX(),
							(int) event.getY())) {
						// The reset is only armed here; it takes effect on ACTION_UP if the finger
						// is still over the button.
						matrixreset = true;

					}
					if (istouchdown) {
						if (board_rect.contains(downX, downY)) {

							framecount1 = 0;
							counter = 0;
							counter1 = 0;
							soundcount = 0;
							hintbox = false;
							// With a 1000 px screen (topgap 120, margin 16), 90 px blocks and a
							// touch at y = 400, the row is (400 - 136) / 90 = 2.93, which
							// truncates to row 2. The column is found the same way from the 2.5%
							// left margin.
							downcurrent_row = (int) ((downY - (topgap + (int) (screenH * 0.01621))) / Loadingassets.matblockheight);
							downcurrent_col = (int) ((downX - (int) (screenW * (0.025))) / Loadingassets.matblockwith);
							// A chain can start on any colour dot, but not on an empty cell. Its
							// first cell is marked with ball_count, normally 1 here, so CheckMatch
							// can tell when the finger loops back to it.
							if (tempGameMatrix[downcurrent_row][downcurrent_col] < 6
									&& tempGameMatrix[downcurrent_row][downcurrent_col] != 99) {
								
								rowlist.add(downcurrent_row);
								collist.add(downcurrent_col);
								ball_count++;
								islinemove = true;
								countselectedarray[downcurrent_row][downcurrent_col] = ball_count;
								selectedvalue = tempGameMatrix[downcurrent_row][downcurrent_col];
								temp_r = downcurrent_row;
								temp_c = downcurrent_col;

							}
						}
					}
				}
				break;

			case MotionEvent.ACTION_UP:

				upX = (int) event.getX();
				upY = (int) event.getY();
				// The line stops being drawn at once. The chain lists themselves are cleared later
				// by gamePlay, once no burst is pending.
				islinemove=false;
				// The level of the mode being played decides the refill colours and the score popups.
				int modelevel = Menu.timemodebool ? levelnotime : Menu.endlessmodeboolean ? levelnoendless : levelno;

				if (!islevelCompleted && !isLevelFailed && leftmoves > 0
						&& !backbuttonpress) {
					// A closed loop adds to loopcount and to its colour's own counter; colour 4
					// has no per-colour loop counter.
					if (isCircular) {
						loopcount++;
						if (selectedvalue == 0) {
							loopcount0++;
						} else if (selectedvalue == 1) {
							loopcount1++;
						} else if (selectedvalue == 2) {
							loopcount2++;
						} else if (selectedvalue == 3) {
							loopcount3++;
						}
						
					}
					// The hammer strikes only where the drag ended, and only if that point is on
					// the board.
					if (movehammerpower) {

						if (board_rect.contains(movehammerx, movehammery)) {

							inhammermucol = (int) ((movehammerx - (int) (screenW * (0.025))) / Loadingassets.matblockwith);
							inhammermurow = (int) ((movehammery - (int) (topgap + (int) (screenH * 0.01621))) / Loadingassets.matblockheight);

							// Blocked and empty cells ignore the hammer. Otherwise the strike
							// starts and the cell's colour becomes selectedvalue, so the shrink
							// animation draws the right bitmap.
							if (tempGameMatrix[inhammermurow][inhammermucol] != 98
									&& tempGameMatrix[inhammermurow][inhammermucol] != 99) {

								ishammerRealeased = true;
								selectedvalue = tempGameMatrix[inhammermurow][inhammermucol];
								if (tempGameMatrix[inhammermurow][inhammermucol] >= 0
										&& tempGameMatrix[inhammermurow][inhammermucol] <= 4) {
									tempGameMatrix[inhammermurow][inhammermucol] = 99;

								}
								hammersound=true;
								// Score popups are shown only on score-target levels. A hammer hit
								// always shows and scores 10.
								if (((modelevel >= 1 && modelevel <= 5)
										|| (modelevel >= 21 && modelevel <= 25)
										|| (modelevel >= 46 && modelevel <= 54) || (modelevel >= 55 && modelevel <= 60))
										&& tempGameMatrix[inhammermurow][inhammermucol] == 99) {
									// Digits are collected least significant first and then
									// reversed, so 10 becomes {1, 0} for the popup.
									Vector<String> v = new Vector<String>();
									int score1 = 10;
									score += 10;
											{

												int temp1 = 0;
												while (score1 > 0)
												// breaking down the score now
												{
													temp1 = score1 % 10;
													v.addElement(temp1 + "");
													score1 = score1 / 10;
												} 
												int[] arr = new int[v.size()];
												int cm = 0;
												for (int k = v.size() - 1; k >= 0; k--) {
													arr[cm] = Integer
															.parseInt(v
																	.elementAt(k)
																	.toString());
													cm++;
												}

												points.setPoints((int) (inhammermucol
														* Loadingassets.matblockwith ),
														(int) (topgap+(int) (screenH * 0.01621)+inhammermurow
 																* Loadingassets.matblockheight), arr,
														true);
									}

								}

								
								
							}

						}

						// The drag ends whether or not the hammer struck anything, and resetting
						// doty restarts the refill drop.
						movehammerpower = false;
						doty = 0;
					}
					// Every release turns the hammer button back on while uses remain.
					if (hammerpawer > 0) {
						isPowerActive[0] = true;
					}

					// The reset fires only if it was armed on ACTION_DOWN and the finger is
					// released over the button. Even with no uses left, releasing there disarms
					// it.
					if (gamereset_rect.contains(upX, upY) && matrixreset) {
						if (matrixresetpawer > 0) {
							for (int i = 0; i < row_count; i++) {
								for (int j = 0; j < col_count; j++) {
									if (mainGameMatrix[i][j] != 98) {
										tempGameMatrix[i][j] = 99;
										// Levels 8, 9, 10 and 26 to 30 refill with colours 0 to 3
										// only; every other level uses 0 to 4. Chain refills below
										// follow the same rule.
										if (!(modelevel == 8 || modelevel == 9
												|| modelevel == 10 || modelevel == 26 || modelevel == 27
												|| modelevel == 28||modelevel == 29 || modelevel == 30 )) {
											addrandomvalue[i][j] = random
													.nextInt(5);

										} else {
											addrandomvalue[i][j] = random
													.nextInt(4);

										}
									}
								}
							}
							matrixresetpawer--;
							if(!soundoff){
							Soundsystem.stopSound(16);
							Soundsystem.playSound(16);
							}
						}

						matrixreset = false;

						doty = 0;
					}
					// A chain of two or more starts the burst and, in moves mode, spends one move.
					if (rowlist.size() > 1) {

						ballburst = true;

						if (Menu.movesmodeboolean) {
							leftmoves--;
							
						}

					}
					// New colours are drawn for the whole board, but only cells that end up empty
					// ever read theirs.
					if (istouchdown) {
						if (rowlist.size() > 1) {
							for (int i = 0; i < row_count; i++) {
								for (int j = 0; j < col_count; j++) {

									if (!(modelevel == 8 || modelevel == 9
											|| modelevel == 10 || modelevel == 26
											|| modelevel == 27 || modelevel == 28||modelevel == 29 || modelevel == 30 )) {
										addrandomvalue[i][j] = random
												.nextInt(5);

									} else {
										addrandomvalue[i][j] = random
												.nextInt(4);

									}

								}

							}

						}
					}

					if (ball_count > 1) {
						if(isCircular){
							// A closed loop clears every dot of the chain's colour on the board,
							// not just the dots in the chain.
							for (int i = 0; i < row_count; i++)
							for (int j = 0; j < col_count; j++) {
								if(tempGameMatrix[i][j] == selectedvalue){
									
									tempGameMatrix[i][j] = 99;
								}
							}
							
						}
						
							// A chain that did not close clears only its own cells.
							for (int m = 0; m < collist.size(); m++) {
								if(!isCircular){
								tempGameMatrix[rowlist.get(m)][collist.get(m)] = 99;
								}
							}
						
						// Every cell that is 99 and not blocked at this moment is counted, whether
						// or not this chain emptied it.
						for (int sift_r = 0; sift_r < row_count; sift_r++) {
							for (int sift_c = 0; sift_c < col_count; sift_c++) {

								if (tempGameMatrix[sift_r][sift_c] == 99
										&& mainGameMatrix[sift_r][sift_c] != 98) {

											if (selectedvalue == 0) {
												greencount++;
											}
											if (selectedvalue == 1) {
												redcount++;
											}
											if (selectedvalue == 2) {
												pinkcount++;
											}
											if (selectedvalue == 3) {
												bluecount++;
											}
											if (selectedvalue == 4) {
												yellowcount++;
											}

									ballcount2++;
									// On score-target levels each counted cell shows the running
									// total, so a 3-dot chain produces popups of 10, 20 and 30.
									if ((modelevel >= 1 && modelevel <= 5)
											|| (modelevel >= 21 && modelevel <= 25)
											|| (modelevel >= 46 && modelevel <= 54) || (modelevel >= 55 && modelevel <= 60)) {
										Vector<String> v = new Vector<String>();
										int score1 = 10 * ballcount2;

										{

											int temp1 = 0;
											while (score1 > 0)
											// breaking down the score now
											{
												temp1 = score1 % 10;
												v.addElement(temp1 + "");
												score1 = score1 / 10;
											} 
											int[] arr = new int[v.size()];
											int cm = 0;
											for (int k = v.size() - 1; k >= 0; k--) {
												arr[cm] = Integer
														.parseInt(v
																.elementAt(k)
																.toString());
												cm++;
											}

											points.setPoints((int) (sift_c
													* Loadingassets.matblockwith ),
													(int) (topgap+(int) (screenH * 0.01621)+sift_r
	 																* Loadingassets.matblockheight), arr,
													true);
											
										}

									}

								}

							}
						}

						// n cleared cells score 10 * n, so 4 dots score 40, while a single empty
						// cell scores nothing.
						if (ballcount2 > 1) {

							score += 10 * ballcount2;

						}

						ballcount2 = 0;
						doty = 0;
					}
					// Chain marks are cleared so the next chain starts fresh.
					for (int sift_r = 0; sift_r < row_count; sift_r++) {
						for (int sift_c = 0; sift_c < col_count; sift_c++) {
							countselectedarray[sift_r][sift_c] = 0;

						}

					}
					ball_count = 0;
					isCircular = false;
				}

				// Once the level is decided, the release goes to the win or lose screen instead.
				if (islevelCompleted) {
					lc.onTouchUp(upX, upY);

					
					// If goToNextLevel is set after the win screen handles the touch, the flag is
					// consumed and the next level is built.
					if (goToNextLevel) {
					
						goToNextLevel = false;

						nextLevel();
					}

				} else if( isLevelFailed){
					
					lfo.onTouchUp(upX, upY);
					
				}
				// Runs on every ACTION_UP in play, whatever happened above.
				reset();
				break;

			// In play, a drag either moves the hammer or extends the chain.
			case MotionEvent.ACTION_MOVE:
				movex = (int) event.getX();
				movey = (int) event.getY();
				co = 0;
				if (!islevelCompleted && !isLevelFailed && leftmoves > 0
						&& !backbuttonpress) {
					if (movehammerpower) {
						movehammerx = (int) event.getX();
						movehammery = (int) event.getY();
					}
					if (istouchdown) {
						if (board_rect.contains(movex, movey)) {

							current_row = (int) ((movey - (topgap + (int) (screenH * 0.01621))) / Loadingassets.matblockheight);
							current_col = (int) ((movex - (int) (screenW * (0.025))) / Loadingassets.matblockwith);
							// Moves that stay in the last cell, or that reach an empty or
							// non-colour cell in the same row, are ignored. Everything else goes
							// to CheckMatch, which makes the final adjacency and colour checks.
							if (current_row == temp_r
									&& (current_col == temp_c
											|| tempGameMatrix[current_row][current_col] >= 5 || tempGameMatrix[current_row][current_col]==99)) {

								break;
							} else {
								CheckMatch(current_row, current_col);
								islinemove = true;
							}
						}

					}
				}
				break;
			}

		}

		return true;

	}

	/**
	 * Extends, closes or shortens the chain when the finger enters the cell (curentrow,
	 * curentcol).
	 */
	protected void CheckMatch(int curentrow, int curentcol) {

		// only a same-coloured neighbour next to the last selected dot extends the chain
		if (tempGameMatrix[curentrow][curentcol] != 99
				&& ((curentrow == temp_r && (curentcol == temp_c - 1 || curentcol == temp_c + 1))
						|| ((curentrow == temp_r - 1 || curentrow == temp_r + 1) && curentcol == temp_c))
				&& (tempGameMatrix[curentrow][curentcol] == selectedvalue)) {
				  
		// A new cell is added only while no loop has closed.
		if (countselectedarray[curentrow][curentcol] == 0
				&& !isCircular) {
			rowlist.add(curentrow);
			collist.add(curentcol);
			ball_count++;
			countselectedarray[curentrow][curentcol] = 1;

		} else if (rowlist.size()>0&&countselectedarray[curentrow][curentcol] == 1){

			// Re-entering a marked cell other than the previous one closes a loop. For example,
			// after (2,2), (2,3), (3,3) and (3,2), moving back to (2,2) finds it marked and not
			// second to last, so isCircular is set and (2,2) is added again.
			if (countselectedarray[curentrow][curentcol]==1&&!isCircular&&!isbackmove(curentrow, curentcol)) {

				
				isCircular = true;
				rowlist.add(curentrow);
				collist.add(curentcol);
				ball_count++;	
			if(!soundoff){
				Soundsystem.stopSound( 2);
				Soundsystem.playSound( 2);
			
			}
				
					
			} else if(countselectedarray[curentrow][curentcol]==1&&!isCircular&&isbackmove(curentrow, curentcol)){
			
				 // Moving back onto the second-to-last cell undoes the last step: the last entry
				 // is removed and its mark, at temp_r and temp_c, is cleared.
				 rowlist.remove(rowlist.size() - 1);
							collist.remove(collist.size() - 1);
							countselectedarray[temp_r][temp_c] =0;
							ball_count--;
				
			}

		} 
		// The last position moves only to a cell that passed the adjacency and colour test.
		temp_r = curentrow;
		temp_c = curentcol;
	
	

		}

	}

	/**
	 * Stops the render thread and waits for it to end, retrying whenever the join is interrupted,
	 * so the thread has finished before this returns.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Draws one stroke per pair of consecutive chain cells, choosing among four shapes by
	 * direction: right along the row, left along the row, down a row, or up a row. The five colour
	 * blocks differ only in colour, and i and j always hold the same index. The last cell has no
	 * following cell, so the bound checks skip it.
	 */
	public void drawline(Canvas c) {
						
		for (int i = 0, j = 0; i < rowlist.size(); i++, j++) {
			
			int match = rowlist.get(i);

			paint.setStrokeWidth(10);
			
			if(selectedvalue==0){
				paint.setColor(Color.GREEN);  
			
			// Right: from this cell's centre one block width to the right.
			if (i >= 0 && i < rowlist.size() - 1 && j >= 0&& j < rowlist.size() - 1&&match == rowlist.get(i + 1)&&collist.get(j) < collist.get(j + 1)){
					c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
							+ Loadingassets.matblockwith / 2f,
							(rowlist.get(i) * (Loadingassets.matblockheight))
									+ Loadingassets.matblockheight / 2f + topgap
									+ (int) (screenH * 0.01621),
							(collist.get(j) * (Loadingassets.matblockwith))
									+ Loadingassets.matblockwith
									+ Loadingassets.matblockwith / 2f,
							(rowlist.get(i) * (Loadingassets.matblockheight))
									+ Loadingassets.matblockheight / 2f + topgap
									+ (int) (screenH * 0.01621),paint);
			} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
					&& j < rowlist.size() - 1
					&& match == rowlist.get(i + 1)
					&& collist.get(j) > collist.get(j + 1))

					{
						// Left: the same length, ending one block width to the left of the
						// right-hand stroke's end point.
						c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
								- Loadingassets.matblockwith / 2f,
								(rowlist.get(i) * (Loadingassets.matblockheight))
										+ Loadingassets.matblockheight / 2f
										+ topgap + (int) (screenH * 0.01621),
								(collist.get(j) * (Loadingassets.matblockwith))
										+ Loadingassets.matblockwith
										- Loadingassets.matblockwith / 2f,
								(rowlist.get(i) * (Loadingassets.matblockheight))
										+ Loadingassets.matblockheight / 2f
										+ topgap + (int) (screenH * 0.01621),paint);
			} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
					&& j < rowlist.size() - 1
					&& j < rowlist.size() - 1
					&& match < rowlist.get(i + 1)
					&& collist.get(j) == collist.get(j + 1))

					{
						// Down: a vertical stroke one block tall, starting at this row's centre.
						c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
								+ collist.get(j) * Loadingassets.matblockwith,
								Loadingassets.matblockheight / 2f + topgap
										+ rowlist.get(i) * Loadingassets.matblockheight,
								(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
								Loadingassets.matblockheight / 2f + topgap
										+ Loadingassets.matblockheight
										+ rowlist.get(i) * Loadingassets.matblockheight,paint);
			} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
					&& j < rowlist.size() - 1
					&& match > rowlist.get(i + 1)
					&& collist.get(j) == collist.get(j + 1))

					{
						// Up: a vertical stroke one block tall, ending half a block below the top
						// of this row.
						c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
								+ collist.get(j) * Loadingassets.matblockwith,
								rowlist.get(i) * Loadingassets.matblockheight + topgap
										- Loadingassets.matblockheight / 2f,
								(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
								rowlist.get(i) * Loadingassets.matblockheight
										+ Loadingassets.matblockheight + topgap
										- Loadingassets.matblockheight / 2f,paint);
			}
			}
			if(selectedvalue==1){
				paint.setColor(Color.RED);
			if (i >= 0 && i < rowlist.size() - 1 && j >= 0&& j < rowlist.size() - 1&&match == rowlist.get(i + 1)&&collist.get(j) < collist.get(j + 1))

					{
			c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
									+ Loadingassets.matblockwith / 2f,
									(rowlist.get(i) * (Loadingassets.matblockheight))
											+ Loadingassets.matblockheight / 2f + topgap
											+ (int) (screenH * 0.01621),
									(collist.get(j) * (Loadingassets.matblockwith))
											+ Loadingassets.matblockwith
											+ Loadingassets.matblockwith / 2f,
									(rowlist.get(i) * (Loadingassets.matblockheight))
											+ Loadingassets.matblockheight / 2f + topgap
											+ (int) (screenH * 0.01621),paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& match == rowlist.get(i + 1)
			&& collist.get(j) > collist.get(j + 1))

			{
								c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
										- Loadingassets.matblockwith / 2f,
										(rowlist.get(i) * (Loadingassets.matblockheight))
												+ Loadingassets.matblockheight / 2f
												+ topgap + (int) (screenH * 0.01621),
										(collist.get(j) * (Loadingassets.matblockwith))
												+ Loadingassets.matblockwith
												- Loadingassets.matblockwith / 2f,
										(rowlist.get(i) * (Loadingassets.matblockheight))
												+ Loadingassets.matblockheight / 2f
												+ topgap + (int) (screenH * 0.01621),paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& j < rowlist.size() - 1
			&& match < rowlist.get(i + 1)
			&& collist.get(j) == collist.get(j + 1))

			{
								c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
										Loadingassets.matblockheight / 2f + topgap
												+ rowlist.get(i) * Loadingassets.matblockheight,
										(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
												+ collist.get(j) * Loadingassets.matblockwith,
										Loadingassets.matblockheight / 2f + topgap
												+ Loadingassets.matblockheight
												+ rowlist.get(i) * Loadingassets.matblockheight,paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& match > rowlist.get(i + 1)
			&& collist.get(j) == collist.get(j + 1))

			{
								c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
										rowlist.get(i) * Loadingassets.matblockheight + topgap
												- Loadingassets.matblockheight / 2f,
										(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
												+ collist.get(j) * Loadingassets.matblockwith, rowlist.get(i)
												* Loadingassets.matblockheight
												+ Loadingassets.matblockheight + topgap
												- Loadingassets.matblockheight / 2f,paint);
	}
			}
			if(selectedvalue==2){
				paint.setColor(Color.MAGENTA);
			if (i >= 0 && i < rowlist.size() - 1 && j >= 0&& j < rowlist.size() - 1&&match == rowlist.get(i + 1)&&collist.get(j) < collist.get(j + 1))

					{
			c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
									+ Loadingassets.matblockwith / 2f,
									(rowlist.get(i) * (Loadingassets.matblockheight))
											+ Loadingassets.matblockheight / 2f + topgap
											+ (int) (screenH * 0.01621),
									(collist.get(j) * (Loadingassets.matblockwith))
											+ Loadingassets.matblockwith
											+ Loadingassets.matblockwith / 2f,
									(rowlist.get(i) * (Loadingassets.matblockheight))
											+ Loadingassets.matblockheight / 2f + topgap
											+ (int) (screenH * 0.01621),paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& match == rowlist.get(i + 1)
			&& collist.get(j) > collist.get(j + 1))

			{
								c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
										- Loadingassets.matblockwith / 2f,
										(rowlist.get(i) * (Loadingassets.matblockheight))
												+ Loadingassets.matblockheight / 2f
												+ topgap + (int) (screenH * 0.01621),
										(collist.get(j) * (Loadingassets.matblockwith))
												+ Loadingassets.matblockwith
												- Loadingassets.matblockwith / 2f,
										(rowlist.get(i) * (Loadingassets.matblockheight))
												+ Loadingassets.matblockheight / 2f
												+ topgap + (int) (screenH * 0.01621),paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& j < rowlist.size() - 1
			&& match < rowlist.get(i + 1)
			&& collist.get(j) == collist.get(j + 1))

			{
								c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
										Loadingassets.matblockheight / 2f + topgap
												+ rowlist.get(i) * Loadingassets.matblockheight,
										(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
												+ collist.get(j) * Loadingassets.matblockwith,
										Loadingassets.matblockheight / 2f + topgap
												+ Loadingassets.matblockheight
												+ rowlist.get(i) * Loadingassets.matblockheight,paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& match > rowlist.get(i + 1)
			&& collist.get(j) == collist.get(j + 1))

			{
								c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
										rowlist.get(i) * Loadingassets.matblockheight + topgap
												- Loadingassets.matblockheight / 2f,
										(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
												+ collist.get(j) * Loadingassets.matblockwith, rowlist.get(i)
												* Loadingassets.matblockheight
												+ Loadingassets.matblockheight + topgap
												- Loadingassets.matblockheight / 2f,paint);
	}
			}
			
			
			if(selectedvalue==3){
				paint.setColor(Color.BLUE);
			if (i >= 0 && i < rowlist.size() - 1 && j >= 0&& j < rowlist.size() - 1&&match == rowlist.get(i + 1)&&collist.get(j) < collist.get(j + 1))

					{
			c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
									+ Loadingassets.matblockwith / 2f,
									(rowlist.get(i) * (Loadingassets.matblockheight))
											+ Loadingassets.matblockheight / 2f + topgap
											+ (int) (screenH * 0.01621),
									(collist.get(j) * (Loadingassets.matblockwith))
											+ Loadingassets.matblockwith
											+ Loadingassets.matblockwith / 2f,
									(rowlist.get(i) * (Loadingassets.matblockheight))
											+ Loadingassets.matblockheight / 2f + topgap
											+ (int) (screenH * 0.01621),paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& match == rowlist.get(i + 1)
			&& collist.get(j) > collist.get(j + 1))

			{
								c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
										- Loadingassets.matblockwith / 2f,
										(rowlist.get(i) * (Loadingassets.matblockheight))
												+ Loadingassets.matblockheight / 2f
												+ topgap + (int) (screenH * 0.01621),
										(collist.get(j) * (Loadingassets.matblockwith))
												+ Loadingassets.matblockwith
												- Loadingassets.matblockwith / 2f,
										(rowlist.get(i) * (Loadingassets.matblockheight))
												+ Loadingassets.matblockheight / 2f
												+ topgap + (int) (screenH * 0.01621),paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& j < rowlist.size() - 1
			&& match < rowlist.get(i + 1)
			&& collist.get(j) == collist.get(j + 1))

			{
								c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
										Loadingassets.matblockheight / 2f + topgap
												+ rowlist.get(i) * Loadingassets.matblockheight,
										(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
												+ collist.get(j) * Loadingassets.matblockwith,
										Loadingassets.matblockheight / 2f + topgap
												+ Loadingassets.matblockheight
												+ rowlist.get(i) * Loadingassets.matblockheight,paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& match > rowlist.get(i + 1)
			&& collist.get(j) == collist.get(j + 1))

			{
								c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
										rowlist.get(i) * Loadingassets.matblockheight + topgap
												- Loadingassets.matblockheight / 2f,
										(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
												+ collist.get(j) * Loadingassets.matblockwith, rowlist.get(i)
												* Loadingassets.matblockheight
												+ Loadingassets.matblockheight + topgap
												- Loadingassets.matblockheight / 2f,paint);
	}
			}
			
			if(selectedvalue==4){
				paint.setColor(Color.YELLOW);
			if (i >= 0 && i < rowlist.size() - 1 && j >= 0&& j < rowlist.size() - 1&&match == rowlist.get(i + 1)&&collist.get(j) < collist.get(j + 1))

					{
			c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
									+ Loadingassets.matblockwith / 2f,
									(rowlist.get(i) * (Loadingassets.matblockheight))
											+ Loadingassets.matblockheight / 2f + topgap
											+ (int) (screenH * 0.01621),
									(collist.get(j) * (Loadingassets.matblockwith))
											+ Loadingassets.matblockwith
											+ Loadingassets.matblockwith / 2f,
									(rowlist.get(i) * (Loadingassets.matblockheight))
											+ Loadingassets.matblockheight / 2f + topgap
											+ (int) (screenH * 0.01621),paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& match == rowlist.get(i + 1)
			&& collist.get(j) > collist.get(j + 1))

			{
								c.drawLine(collist.get(j) * (Loadingassets.matblockwith)
										- Loadingassets.matblockwith / 2f,
										(rowlist.get(i) * (Loadingassets.matblockheight))
												+ Loadingassets.matblockheight / 2f
												+ topgap + (int) (screenH * 0.01621),
										(collist.get(j) * (Loadingassets.matblockwith))
												+ Loadingassets.matblockwith
												- Loadingassets.matblockwith / 2f,
										(rowlist.get(i) * (Loadingassets.matblockheight))
												+ Loadingassets.matblockheight / 2f
												+ topgap + (int) (screenH * 0.01621),paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& j < rowlist.size() - 1
			&& match < rowlist.get(i + 1)
			&& collist.get(j) == collist.get(j + 1))

			{
								c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
										Loadingassets.matblockheight / 2f + topgap
												+ rowlist.get(i) * Loadingassets.matblockheight,
										(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
												+ collist.get(j) * Loadingassets.matblockwith,
										Loadingassets.matblockheight / 2f + topgap
												+ Loadingassets.matblockheight
												+ rowlist.get(i) * Loadingassets.matblockheight,paint);
	} else if (i >= 0 && i < rowlist.size() - 1 && j >= 0
			&& j < rowlist.size() - 1
			&& match > rowlist.get(i + 1)
			&& collist.get(j) == collist.get(j + 1))

			{
								c.drawLine((int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
										+ collist.get(j) * Loadingassets.matblockwith,
										rowlist.get(i) * Loadingassets.matblockheight + topgap
												- Loadingassets.matblockheight / 2f,
										(int) (screenW * 0.025) + Loadingassets.matblockwith / 2f
												+ collist.get(j) * Loadingassets.matblockwith, rowlist.get(i)
												* Loadingassets.matblockheight
												+ Loadingassets.matblockheight + topgap
												- Loadingassets.matblockheight / 2f,paint);
	}
			}
	
		}
		
	}

	/**
	 * Wraps each mode's level number past its last level: 60 for moves and time mode, 90 for
	 * endless. It then asks that mode's matrix class for the level and fills the live board from
	 * mainGameMatrix.
	 */
	public void gameLevel() {

		if (Menu.movesmodeboolean) {

			if (levelno == 61) {
				levelno = 1;
			}
			gm.levelMatrix((short) levelno);
		} else if (Menu.timemodebool) {

			if (levelnotime == 61) {
				levelnotime = 1;
			}
			gmt.levelMatrix((short) levelnotime);
		} else if (Menu.endlessmodeboolean) {
			if (levelnoendless == 91) {
				levelnoendless = 1;
			}
			gme.levelMatrix((short) levelnoendless);
		}

		for (int i = 0; i < row_count; i++) {

			for (int j = 0; j < col_count; j++) {

				// Layout 99 stays empty, 98 becomes an empty cell that never refills, and every
				// other cell gets a random colour from 0 to 4, whatever the level's refill rule.
				tempGameMatrix[i][j] = mainGameMatrix[i][j];
				if (!(mainGameMatrix[i][j] == 99)) {
					tempGameMatrix[i][j] = random.nextInt(5);
				}
				if (mainGameMatrix[i][j] == 98) {
					tempGameMatrix[i][j] = 99;
				}

			}
		}

	}

	// true while some dot still has an empty, unblocked cell below it
	private boolean hasMoreSift() {

		// Scanning starts from the second-to-last row because the bottom row has nothing below it.
		for (int i = row_count - 2; i > -1; i--) {
			for (int j = 0; j < col_count; j++) {

				if (tempGameMatrix[i][j] != 99
						&& tempGameMatrix[i + 1][j] == 99
						&& mainGameMatrix[i + 1][j] != 98) {

					return true;
				}

			}
		}
		return false;
	}

	/**
	 * One gravity step. Scanning bottom-up, each dot with an empty, unblocked cell under it moves
	 * down one row. A dot moved into row i + 1 is not moved again in the same pass because that
	 * row was already scanned, so a dot at row 0 above three empty rows reaches row 3 after three
	 * frames. Blocked cells stop the fall.
	 */
	private void siftDownward(Canvas c) {
		if (hasMoreSift()) {
			for (int i = row_count - 2; i > -1; i--) {
				for (int j = 0; j < col_count; j++) {

					left = j * Loadingassets.matblockwith
							+ (int) (screenW * (0.025));
					top = topgap + i * Loadingassets.matblockheight
							+ (int) (screenH * 0.01621);
				
					if (tempGameMatrix[i][j] != 99
							&& tempGameMatrix[i + 1][j] == 99
							&& mainGameMatrix[i + 1][j] != 98) {
						tempGameMatrix[i + 1][j] = tempGameMatrix[i][j];
						tempGameMatrix[i][j] = 99;

					}
				}
			}

		}
	}

	/**
	 * Advances the level, then saves progress. The unlocked level for the mode rises only when
	 * the new level goes past it.
	 */
	public void nextLevel() {

		if (Menu.movesmodeboolean) {
			levelno++;
			if (levelno > MainActivity.gameLevel) {
				MainActivity.gameLevel++;
			}
		} else if (Menu.timemodebool) {
			levelnotime++;
			if (levelnotime > MainActivity.gameLeveltime) {
				MainActivity.gameLeveltime++;
			}
		} else if (Menu.endlessmodeboolean) {
			levelnoendless++;
			if (levelnoendless > MainActivity.gameLevelendless) {
				MainActivity.gameLevelendless++;
			}
		}
		((MainActivity) ctx).saveState();

		gameLevel();
	}

	/**
	 * Restores per-level state: clears the bomb grid and the win screen's animation state, builds
	 * a new board, and zeroes counters, clock fields, hint box and flags. onDraw calls it through
	 * the resetGameLevel flag, so code that starts a level only needs to set that flag.
	 */
	private void resetGameLevel() {

		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				bomb[i][j] = 0;
			}

		}
		Wingame.counterplay = 0;
		Wingame.counterplay2 = 0;
		Wingame.counter1 = 0;
		Wingame.up = false;
		Wingame.j = 0;

		gameLevel();
		countStar = 0;
		loopcount = 0;
		loopcount0 = 0;
		loopcount1 = 0;
		loopcount2 = 0;
		loopcount3 = 0;
		
		greencount = 0;
		redcount = 0;
		pinkcount = 0;
		yellowcount = 0;
		bluecount = 0;

		Drawtextmoves.count = 0;
		nofruite11 = 0;
		nofruite22 = 0;
		isTimeStart = true;
		isTimeGap = true;
		matrixreset = false;
		isCircular = false;
		isTimeStart = true;
		Drawtexttimetarget.total_time = 0;
		Drawtexttimetarget.minut = 0;
		Drawtexttimetarget.start_paused_time = 0;
		Drawtexttimetarget.total_gap = 0;
		Drawtexttimetarget.start_main = 0;
		Drawtexttimetarget.ispaused = false;
		mscounter = 0;
		movesleftcounter = (int)(screenW/5);
		istouchdown = true;
		islevelCompleted = false;
		isLevelFailed = false;
		hintdialog = 0;
		up1 = true;
		hintbox = true;
		score = 0;
		delay = 0;
	
		rowlist.clear();
		collist.clear();

		// All three power flags go off, so the hammer stays locked until an ACTION_UP with
		// hammerpawer above 0 turns it back on.
		for (int i = 0; i < 3; i++) {
			isPowerActive[i] = false;
		}


	}

	/**
	 * Returns to the home page. Both flags change while holding the lock of the static
	 * mSurfaceHolder, so code synchronizing on that holder never sees one flag changed without the
	 * other.
	 */
	public void cleanUp() {
		synchronized (mSurfaceHolder) {

			isPlayingMode = false;
			ishomepage = true;
		}

	}

	/**
	 * Tells the render thread to stop without waiting for it; surfaceDestroyed is the path that
	 * also joins it.
	 */
	public void shutdown() {
		thread.setRunning(false);
	}

	/**
	 * Binds a new thread to the holder but does not start it; surfaceCreated creates and starts
	 * its own.
	 */
	public void startup() {
		thread = new Threadss(getHolder(), this);

	}

	/**
	 * Runs only from the constructor, so later ringer changes do not reach soundoff through here.
	 */
	private void sound_ini() {

		// The silent and vibrate ringer modes turn game sound off, and the normal mode turns it on.
		if (MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			soundoff = true;

		}
		if (MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			soundoff = true;
		}
		
		if (MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			soundoff = false;
		}

	}

	/**
	 * Shrinks every empty, unblocked cell away, drawn with the chain's colour. Each frame the
	 * destination rect loses framecount1 pixels on every side. When the burst ends it clears
	 * ballburst, which lets gamePlay resume gravity and refill.
	 */
	public void jellyburstsprite(Canvas c) {

		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				if (tempGameMatrix[i][j] == 99 && mainGameMatrix[i][j] != 98) {
					left = (int) (j * Loadingassets.matblockwith + (int) (screenW * (0.025)));
						top = (int) (i * Loadingassets.matblockheight + topgap  + (int) (screenH * 0.01621));
				
					c.drawBitmap(Loadingassets.color[selectedvalue],
								new Rect(0, 0,
										Loadingassets.color[0].getWidth(),
										Loadingassets.color[0].getHeight()),
								new Rect((int)
												(left - framecount1),
										(int)
												(top - framecount1),
										(int) (left
												+ (Loadingassets.color[0]
														.getWidth()) + framecount1),
										(int) (top
												+ (Loadingassets.color[0]
														.getHeight()) + framecount1)), MainActivity.clear);

				}
			}
		}
		// soundcount is zeroed on each ACTION_DOWN, so the burst sound starts once per chain.
		if(!soundoff){
			soundcount++;
			if (soundcount == 1) {
				Soundsystem.stopSound(3);
				Soundsystem.playSound(3);
			}
		}
		// framecount1 drops by 5 per frame. For 60 px dots the burst ends when it reaches -60,
		// after 12 steps, and the counter goes back to 0 for the next animation that uses it.
		if (framecount1 > -Loadingassets.color[0].getWidth()) {
			framecount1 -= 5;
		} else {
			ballburst = false;
			framecount1 = 0;
		}

	}

	/**
	 * Draws an animated sprite over each chained dot in the chain's colour. Frames are a tenth of
	 * the sheet's width, and their size is read from greensprite0 for every colour.
	 */
	public void jellysprite(Canvas c) {
		for (int i = 0, j = 0; i < rowlist.size(); i++, j++) {

			if(selectedvalue==0){
				// the first rect is the frame in the sprite sheet,
				// the second the area on the canvas
				c.drawBitmap(Loadingassets.greensprite0,
						new Rect(framecount
								* (Loadingassets.greensprite0.getWidth() / 10), 0,
								framecount
										* (Loadingassets.greensprite0.getWidth() / 10)
										+ (Loadingassets.greensprite0.getWidth() / 10),
								Loadingassets.greensprite0.getHeight()),
						new Rect(
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + (int) (screenH * 0.01621)),
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ Loadingassets.matblockwith + (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + Loadingassets.matblockheight
										+ (int) (screenH * 0.01621))),
						null);
			}
			
			if(selectedvalue==1  ){
				c.drawBitmap(Loadingassets.redsprite0,
						new Rect(framecount
								* (Loadingassets.greensprite0.getWidth() / 10), 0,
								framecount
										* (Loadingassets.greensprite0.getWidth() / 10)
										+ (Loadingassets.greensprite0.getWidth() / 10),
								Loadingassets.greensprite0.getHeight()),
						new Rect(
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + (int) (screenH * 0.01621)),
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ Loadingassets.matblockwith + (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + Loadingassets.matblockheight
										+ (int) (screenH * 0.01621))),
						null);
			}
			if(selectedvalue==2){
				c.drawBitmap(Loadingassets.pinksprite0,
						new Rect(framecount
								* (Loadingassets.greensprite0.getWidth() / 10), 0,
								framecount
										* (Loadingassets.greensprite0.getWidth() / 10)
										+ (Loadingassets.greensprite0.getWidth() / 10),
								Loadingassets.greensprite0.getHeight()),
						new Rect(
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + (int) (screenH * 0.01621)),
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ Loadingassets.matblockwith + (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + Loadingassets.matblockheight
										+ (int) (screenH * 0.01621))),
						null);
			}
			
			if(selectedvalue==3){
				c.drawBitmap(Loadingassets.bluesprite0,
						new Rect(framecount
								* (Loadingassets.greensprite0.getWidth() / 10), 0,
								framecount
										* (Loadingassets.greensprite0.getWidth() / 10)
										+ (Loadingassets.greensprite0.getWidth() / 10),
								Loadingassets.greensprite0.getHeight()),
						new Rect(
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + (int) (screenH * 0.01621)),
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ Loadingassets.matblockwith + (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + Loadingassets.matblockheight
										+ (int) (screenH * 0.01621))),
						null);
			}
			if(selectedvalue==4){
				c.drawBitmap(Loadingassets.yellowsprite0,
						new Rect(framecount
								* (Loadingassets.greensprite0.getWidth() / 10), 0,
								framecount
										* (Loadingassets.greensprite0.getWidth() / 10)
										+ (Loadingassets.greensprite0.getWidth() / 10),
								Loadingassets.greensprite0.getHeight()),
						new Rect(
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + (int) (screenH * 0.01621)),
								(int) (collist.get(j)
										* Loadingassets.matblockwith
										+ Loadingassets.matblockwith + (int) (screenW * (0.023))),
								(int) (rowlist.get(i)
										* Loadingassets.matblockheight
										+ topgap + Loadingassets.matblockheight
										+ (int) (screenH * 0.01621))),
						null);
			}
		}
		// framecount advances on every 4th call and wraps from 9 to 0, so one full cycle takes 40
		// calls.
		jellycounter++;
		if (jellycounter % 4 == 0) {
			framecount++;
		}
		if (framecount > 9) {

			framecount = 0;
		}

	}

	/**
	 * Builds the touch rects. board_rect covers col_count by row_count blocks from the board
	 * origin: with a 600 by 1000 screen and 80 by 90 px blocks it runs from (15, 136) to (575,
	 * 856). The hammer and reset rects match where their bitmaps are drawn.
	 */
	void pawerrect() {

		board_rect = new Rect((int) (screenW * (0.025)),
				(int) topgap + (int) (screenH * 0.01621), (int) (screenW
						* (0.025) + col_count * Loadingassets.matblockwith),
				(int) ((int) (topgap + (int) (screenH * 0.01621)) + row_count * Loadingassets.matblockheight));

		hammer_rect = new Rect((int) ((int) screenW * 0.3), (int) (screenH - buttomgap
				- Loadingassets.hammer.getHeight()), (int) ((int) screenW * 0.3)
				+ Loadingassets.hammer.getWidth(), (int) (screenH - buttomgap) );
		gamereset_rect = new Rect((int) (screenW * 0.57), (int) (screenH
				- buttomgap - Loadingassets.gamereset.getHeight()), (int) (screenW * (0.57))
				+ Loadingassets.gamereset.getWidth(),
				(int) (screenH - buttomgap));
	}

	/**
	 * Time-mode loss: sets isLevelFailed when the elapsed clock, minut * 60 + total_time, equals
	 * timeleft while the level is still unwon. The test is equality, so it matches only while the
	 * clock reads exactly timeleft.
	 */
	public void levelFailed() {
		time = (int) (Drawtexttimetarget.minut * 60 + Drawtexttimetarget.total_time);	
		if (timeleft == time&&!islevelCompleted) {
			isLevelFailed = true;			
		}
	}

	/**
	 * Plays the hammer strike over the struck cell at twice the block size, moving to the next
	 * sprite frame every second call. It uses framecount1 with the same 5 px step as
	 * jellyburstsprite. Until the strike ends, gamePlay holds gravity and refill.
	 */
	private void drawHammer(Canvas c) {
		int left = (int) (inhammermucol * Loadingassets.matblockwith
				+ Loadingassets.matblockwith / 2 + (int) (screenW * (0.025)));
		int top = (int) (topgap + inhammermurow * Loadingassets.matblockheight
				+ Loadingassets.matblockheight / 2 + (int) (screenH * 0.01621));

		c.drawBitmap(Loadingassets.hamersprite, new Rect(
						powerAniFrame * (Loadingassets.hamersprite.getWidth() / 4),
						0,
						powerAniFrame
								* (Loadingassets.hamersprite.getWidth() / 4)
								+ (Loadingassets.hamersprite.getWidth() / 4),
						(Loadingassets.hamersprite.getWidth() / 4)), new Rect(left
						- (int) Loadingassets.matblockwith, (int) (top - Loadingassets.matblockheight),
				(int) Loadingassets.matblockwith + left, (int) Loadingassets.matblockheight + top), MainActivity.clear);
		powerAniFramecounter++;
		if (powerAniFramecounter % 2 == 0) {
			powerAniFrame++;
		}
		// Once frame 4 is reached, the hammer power is switched off and the struck cell shrinks
		// away. When the shrink ends, the strike is over, one hammer use is spent and both
		// counters reset.
		if (powerAniFrame >= 4) {

			isPowerActive[0] = false;

			if (framecount1 > -Loadingassets.color[0].getWidth()) {
				framecount1 -= 5;
				left = (int) ((inhammermucol * Loadingassets.matblockwith + (int) (screenW * (0.025))));
				top = (int) (inhammermurow
						* Loadingassets.matblockheight + topgap + (int) (screenH * 0.01621));
				c.drawBitmap(
						Loadingassets.color[selectedvalue],
						new Rect(0, 0,
								Loadingassets.color[0].getWidth(),
								Loadingassets.color[0].getHeight()),
						new Rect((int)
										(left - framecount1),
								(int)
										(top  - framecount1),
								(int)  (left
										+ (Loadingassets.color[0]
												.getWidth()) + framecount1),
								(int) (top  +
										(Loadingassets.color[0]
												.getHeight()) + framecount1)), MainActivity.clear);

			} else {
				ishammerRealeased = false;
				hammerpawer--;
				powerAniFrame = 0;
				framecount1 = 0;

			}
		}

	}

	/**
	 * True when the chain has at least two cells and the given cell is the second to last one,
	 * meaning the finger went back one step.
	 */
	public boolean isbackmove(int curentrow, int curentcol) {

		return (rowlist.size() > 1 && curentrow == rowlist.get(rowlist.size() - 2)
				&& curentcol == collist.get(collist.size() - 2)
				);

	}

	/**
	 * Clears the stored touch points after each release.
	 */
	private void reset() {
		downX = 0;
		downY = 0;
		upX = 0;
		upY = 0;
		// Moving the hammer position to -100 puts it outside board_rect, so a release without a
		// fresh drag cannot strike a cell.
		movehammerx = -100;
		movehammery = -100;
		
	}

	/**
	 * Scrolls two background bitmaps in opposite directions, bouncing counterplay between 0 and
	 * the screen width by one pixel per call. bganim1 is drawn counterplay pixels below the top,
	 * and bganim2 counterplay2 pixels from the bottom edge. up starts false, so counterplay first
	 * counts down toward 0 from its start of 6.875% of the screen width.
	 */
	private void play(Canvas c) {

		if (up) {

			if (counterplay <= (int) screenW) {
				counterplay++;
				counterplay2--;
			} else {
				up = false;
			}

		}
		if (!up) {
			if (counterplay >= 0) {
				counterplay--;
				counterplay2++;
			} else {
				up = true;
			}

		}
		c.drawBitmap(Loadingassets.bganim1, 0, counterplay, paint);
		c.drawBitmap(Loadingassets.bganim2, 0, screenH + counterplay2,
				paint);

	}


}
