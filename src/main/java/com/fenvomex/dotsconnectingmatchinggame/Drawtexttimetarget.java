/*
 * Draws the in-game heads-up text each frame. timefun turns the wall-clock seconds since the level
 * started, minus time spent paused, into an mm:ss countdown from timeleft. messagetext draws the
 * level number and the goal counters for the current level, read from Gameplay statics. The timer
 * state lives in static fields, so it persists across frames and instances and is reset only from
 * outside this class. Both methods share strokePaint and whitePaint: messagetext sets their style,
 * color and size, while timefun sets only the typeface, so the timer uses whatever text size the
 * last messagetext call left behind.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.backbuttonpress;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.bluecount;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.bluedot;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.buttomgap;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.ctx;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.greencount;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.greendot;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.isLevelFailed;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.isTimeGap;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.isTimeStart;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.islevelCompleted;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.leftmoves;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.levelnotime;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.loopcount;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.loopcount0;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.loopcount1;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.loopcount2;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.loopcount3;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.nofballloop0;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.nofballloop1;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.nofballloop2;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.nofballloop3;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.nofloop;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.pinkcount;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.pinkdot;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.redcount;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.redot;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.score;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.screenH;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.screenW;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.target;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.timeleft;
import static com.fenvomex.dotsconnectingmatchinggame.Loadingassets.ballsquare0;
import static com.fenvomex.dotsconnectingmatchinggame.Loadingassets.ballsquare1;
import static com.fenvomex.dotsconnectingmatchinggame.Loadingassets.ballsquare2;
import static com.fenvomex.dotsconnectingmatchinggame.Loadingassets.ballsquare3;
import static com.fenvomex.dotsconnectingmatchinggame.MainActivity.isPausePress;
import static com.fenvomex.dotsconnectingmatchinggame.Menu.drawImage;

public class Drawtexttimetarget {

	public static int count = 0;
	/**
	 * Outline paint; messagetext makes it a 1-pixel white stroke, and each label is drawn with it
	 * and then with whitePaint at the same spot to give the text an edge.
	 */
	Paint strokePaint = new Paint();
	Paint whitePaint = new Paint();
	/**
	 * Fill paints for the colored dot icons; in messagetext, paint is green, paint1 red, paint2
	 * magenta and paint3 blue.
	 */
	Paint paint = new Paint();
	Paint paint1 = new Paint();
	Paint paint2 = new Paint();
	Paint paint3 = new Paint();
	public float top, left;
	public static int r;
	/**
	 * Epoch second at which the level clock started; timefun sets it when isTimeStart is raised.
	 */
	public static long start_main = 0;
	/**
	 * Epoch second at which the current pause began; it is read once, on the first running frame
	 * after the pause.
	 */
	public static long start_paused_time = 0;
	/**
	 * Holds the elapsed seconds, then, after timefun splits it into larger units, only the
	 * remaining 0 to 59 seconds.
	 */
	public static long total_time = 0;
	public static long minut = 0;
	public static long hour = 0;
	/**
	 * Sum of all pause lengths in seconds, which timefun subtracts from the elapsed time.
	 */
	public static long total_gap = 0;
	/**
	 * True from the moment a pause start is recorded until that pause is added to total_gap.
	 */
	static boolean ispaused = false;

	/**
	 * Advances the level clock and draws the remaining time. It has to run every frame, because a
	 * pause start is captured only on the first paused frame that finds isTimeGap set.
	 */
	public void timefun(Canvas canvas) {        //to show time
		strokePaint.setTypeface(MainActivity.levelCompletetext);
		whitePaint.setTypeface(MainActivity.levelCompletetext);

		// isTimeStart is a one-shot flag; clearing it stops later frames from moving the start.
		if (isTimeStart) {
			start_main = System.currentTimeMillis() / 1000;

			isTimeStart = false;
		}
		// The clock advances only while no level end, back dialog or pause is active. Otherwise
		// minut and total_time keep their last values, so the display freezes.
		if (!islevelCompleted && !isLevelFailed && !backbuttonpress && !isPausePress) {
			long time_area = System.currentTimeMillis() / 1000;

			// On the first running frame after a pause, the paused span is added to total_gap
			// once. Example: a pause from second 100 to second 130 adds 30.
			if (ispaused) {
				long gap_time = time_area - start_paused_time;
				total_gap = total_gap + gap_time;
				ispaused = false;
			}

			// Elapsed seconds without pauses. Example: start 1000, now 1100 and total_gap 30 give
			// 70.
			total_time = time_area - start_main - total_gap;

			// Splits the seconds into hours, minutes and seconds. Example: 3725 gives minut 62 and
			// total_time 5, then hour 1 and minut 2.
			minut = total_time / 60;
			total_time = total_time - minut * 60;

			hour = minut / 60;
			minut = minut - hour * 60;
		} else {
			// Other code (Keyback) has to set isTimeGap for the pause start to be recorded.
			// Clearing it here keeps later paused frames from moving that start.
			if (isTimeGap) {    //remember when the pause began so it is not counted
				start_paused_time = System.currentTimeMillis() / 1000;
				isTimeGap = false;
				ispaused = true;
			}
		}


		// Formatting a millisecond span as an instant after the epoch in UTC shows it as minutes
		// and seconds with no time-zone shift; the minutes wrap at 60.
		SimpleDateFormat outFormat = new SimpleDateFormat("mm:ss");
		outFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Remaining milliseconds are timeleft seconds minus the elapsed minutes and seconds; hour
		// is not subtracted. Example: timeleft 120 with 75 s elapsed (minut 1, total_time 15)
		// gives 45000 ms, shown as 00:45.
		Date date = new Date(timeleft * 1000 - ((minut * 60L * 1000L) + (total_time * 1000L)));
		String str = outFormat.format(date);

		// x is a quarter of the screen width minus half the measured width of the moves label at
		// the current paint size; y is 6% of the screen height.
		canvas.drawText(str, (int) (screenW * 0.25 - (strokePaint.measureText(ctx.getString(R.string.moves) + ":" + leftmoves) * 0.5)), (float) (screenH * 0.06), strokePaint);    //to show time
		canvas.drawText(str, (int) (screenW * 0.25 - (whitePaint.measureText(ctx.getString(R.string.moves) + ":" + leftmoves) * 0.5)), (float) (screenH * 0.06), whitePaint);

	}

	/**
	 * Sets up the shared paints and draws the goal counters chosen by levelnotime. Each range is
	 * tested in its own if, and the ranges do not overlap, so at most one goal block is drawn.
	 * Levels above 60 get only the level label.
	 */
	public void messagetext(Canvas canvas) {        //to show level progress
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(1);
		strokePaint.setTypeface(MainActivity.levelCompletetext);
		whitePaint.setTypeface(MainActivity.levelCompletetext);
		strokePaint.setColor(Color.WHITE);

		whitePaint.setAntiAlias(true);
		whitePaint.setSubpixelText(true);
		whitePaint.setColor(Color.WHITE);
		// Reset to 1/20 of the width on each call, because the branches below shrink it and the
		// paints keep their size between frames. Example: a screen 1080 wide gives 54 px.
		strokePaint.setTextSize(screenW / 20.0F);
		whitePaint.setTextSize(screenW / 20.0F);

		if (Menu.timemodebool) {
			// In time mode only, the level label sits at the left edge, a third of buttomgap above
			// the bottom gap.
			canvas.drawText(ctx.getString(R.string.Level) + ": " + levelnotime, (int) (screenW * 0.01), screenH - buttomgap - buttomgap / 3.0F, strokePaint);
			canvas.drawText(ctx.getString(R.string.Level) + ": " + levelnotime, (int) (screenW * 0.01), screenH - buttomgap - buttomgap / 3.0F, whitePaint);
		}
		// These levels show only score against target.
		if ((levelnotime >= 1 && levelnotime <= 5) || (levelnotime >= 21 && levelnotime <= 25) || (levelnotime >= 46 && levelnotime <= 54)) {
			canvas.drawText(ctx.getString(R.string.score) + " : " + score + "/" + target, (int) (screenW * 0.5), (float) (screenH * 0.06), strokePaint);
			canvas.drawText(ctx.getString(R.string.score) + " : " + score + "/" + target, (int) (screenW * 0.5), (float) (screenH * 0.06), whitePaint);
		}

		// Levels 55 to 60 show both a square counter and the score, at 1/21 of the width so both
		// fit on one line.
		if (levelnotime >= 55 && levelnotime <= 60) {
			strokePaint.setTextSize(screenW / 21.0F);
			whitePaint.setTextSize(screenW / 21.0F);
			canvas.drawText(ctx.getString(R.string.Square) + ": " + loopcount + "/" + nofloop, (int) (screenW * 0.39), (float) (screenH * 0.06), strokePaint);
			canvas.drawText(ctx.getString(R.string.Square) + ": " + loopcount + "/" + nofloop, (int) (screenW * 0.39), (float) (screenH * 0.06), whitePaint);

			canvas.drawText(score + "/" + target, (int) (screenW * 0.7), (float) (screenH * 0.06), strokePaint);
			canvas.drawText(score + "/" + target, (int) (screenW * 0.7), (float) (screenH * 0.06), whitePaint);
		}

		// These levels show only the square counter, loopcount against nofloop.
		if ((levelnotime >= 6 && levelnotime <= 8) || (levelnotime >= 16 && levelnotime <= 20) || levelnotime == 11 || levelnotime == 36
				|| levelnotime == 37) {

			canvas.drawText(ctx.getString(R.string.Square) + " : " + loopcount + "/" + nofloop, (int) (screenW * 0.61), (float) (screenH * 0.06), strokePaint);
			canvas.drawText(ctx.getString(R.string.Square) + " : " + loopcount + "/" + nofloop, (int) (screenW * 0.61), (float) (screenH * 0.06), whitePaint);
		}

		if (levelnotime == 9) {        //for level 9 balls

			// The icon box spans 8% of the width from 0.7 and the top 5% of the height. The
			// counter text starts just inside its left edge, at 7% of the height.
			drawImage((float) (screenW * 0.7), 0, (float) (screenW * 0.78), (float) (screenH * 0.05), canvas, ballsquare1);
			canvas.drawText(loopcount1 + "/" + nofballloop1, (int) (screenW * 0.71), (float) (screenH * 0.07), strokePaint);
			canvas.drawText(loopcount1 + "/" + nofballloop1, (int) (screenW * 0.71), (float) (screenH * 0.07), whitePaint);

		}

		// Three square counters with icons at 0.6, 0.7 and 0.8 of the width, and text shrunk to
		// 1/25 of the width to fit them.
		if (levelnotime == 10 || levelnotime == 26 || levelnotime == 28) {
			strokePaint.setTextSize(screenW / 25.0F);
			whitePaint.setTextSize(screenW / 25.0F);
			drawImage((float) (screenW * 0.7), 0, (float) (screenW * 0.78), (float) (screenH * 0.05), canvas, ballsquare0);
			canvas.drawText(loopcount0 + "/" + nofballloop0, (int) (screenW * 0.71), (float) (screenH * 0.07), strokePaint);
			canvas.drawText(loopcount0 + "/" + nofballloop0, (int) (screenW * 0.71), (float) (screenH * 0.07), whitePaint);

			drawImage((float) (screenW * 0.6), 0, (float) (screenW * 0.68), (float) (screenH * 0.05), canvas, ballsquare1);
			canvas.drawText(loopcount1 + "/" + nofballloop1, (int) (screenW * 0.61), (float) (screenH * 0.07), strokePaint);
			canvas.drawText(loopcount1 + "/" + nofballloop1, (int) (screenW * 0.61), (float) (screenH * 0.07), whitePaint);

			drawImage((float) (screenW * 0.8), 0, (float) (screenW * 0.88), (float) (screenH * 0.05), canvas, ballsquare2);
			canvas.drawText(loopcount2 + "/" + nofballloop2, (int) (screenW * 0.81), (float) (screenH * 0.07), strokePaint);
			canvas.drawText(loopcount2 + "/" + nofballloop2, (int) (screenW * 0.81), (float) (screenH * 0.07), whitePaint);


		}

		// Same three counters as above, plus a fourth square icon and counter at half the width.
		if (levelnotime == 29 || levelnotime == 30 || levelnotime == 27 || levelnotime == 38 || levelnotime == 39 || levelnotime == 40) {
			strokePaint.setTextSize(screenW / 25.0F);
			whitePaint.setTextSize(screenW / 25.0F);
			drawImage((float) (screenW * 0.7), 0, (float) (screenW * 0.78), (float) (screenH * 0.05), canvas, ballsquare0);
			canvas.drawText(loopcount0 + "/" + nofballloop0, (int) (screenW * 0.71), (float) (screenH * 0.07), strokePaint);
			canvas.drawText(loopcount0 + "/" + nofballloop0, (int) (screenW * 0.71), (float) (screenH * 0.07), whitePaint);

			drawImage((float) (screenW * 0.6), 0, (float) (screenW * 0.68), (float) (screenH * 0.05), canvas, ballsquare1);
			canvas.drawText(loopcount1 + "/" + nofballloop1, (int) (screenW * 0.61), (float) (screenH * 0.07), strokePaint);
			canvas.drawText(loopcount1 + "/" + nofballloop1, (int) (screenW * 0.61), (float) (screenH * 0.07), whitePaint);

			drawImage((float) (screenW * 0.8), 0, (float) (screenW * 0.88), (float) (screenH * 0.05), canvas, ballsquare2);
			canvas.drawText(loopcount2 + "/" + nofballloop2, (int) (screenW * 0.81), (float) (screenH * 0.07), strokePaint);
			canvas.drawText(loopcount2 + "/" + nofballloop2, (int) (screenW * 0.81), (float) (screenH * 0.07), whitePaint);

			drawImage((float) (screenW * 0.5), 0, (float) (screenW * 0.58), (float) (screenH * 0.05), canvas, ballsquare3);
			canvas.drawText(loopcount3 + "/" + nofballloop3, (int) (screenW * 0.51), (float) (screenH * 0.07), strokePaint);
			canvas.drawText(loopcount3 + "/" + nofballloop3, (int) (screenW * 0.51), (float) (screenH * 0.07), whitePaint);


		}

		if (levelnotime == 12) {    //for green dots
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setColor(Color.GREEN);
			// The radius is 1/32 of the width, e.g. 33 px on a screen 1080 wide after the int
			// cast. The counter starts 0.05 width left of the circle center, below it at 7.5% of
			// the height.
			canvas.drawCircle((int) (screenW * 0.65), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint);    //greendots
			canvas.drawText(greencount + "/" + greendot, (int) (screenW * 0.6), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(greencount + "/" + greendot, (int) (screenW * 0.6), (float) (screenH * 0.075), whitePaint);
		}

		if (levelnotime == 13) {    //for green dots and red dots
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setColor(Color.GREEN);
			canvas.drawCircle((int) (screenW * 0.6), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint);
			canvas.drawText(greencount + "/" + greendot, (int) (screenW * 0.55), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(greencount + "/" + greendot, (int) (screenW * 0.55), (float) (screenH * 0.075), whitePaint);

			paint1.setAntiAlias(true);
			paint1.setFilterBitmap(true);
			paint1.setColor(Color.RED);
			canvas.drawCircle((int) (screenW * 0.82), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint1);
			canvas.drawText(redcount + "/" + redot, (int) (screenW * 0.77), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(redcount + "/" + redot, (int) (screenW * 0.77), (float) (screenH * 0.075), whitePaint);
		}

		if (levelnotime == 14 || levelnotime == 31) {    //for green dots, red dots and pink dots
			// Text at 1/22 of the width so that three dot counters fit, with circles at 0.56, 0.72
			// and 0.90 of the width.
			strokePaint.setTextSize(screenW / 22.0F);
			whitePaint.setTextSize(screenW / 22.0F);
			paint.setColor(Color.GREEN);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);

			canvas.drawCircle((int) (screenW * 0.56), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint);
			canvas.drawText(greencount + "/" + greendot, (int) (screenW * 0.51), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(greencount + "/" + greendot, (int) (screenW * 0.51), (float) (screenH * 0.075), whitePaint);

			paint1.setColor(Color.RED);
			paint1.setAntiAlias(true);
			paint1.setFilterBitmap(true);
			canvas.drawCircle((int) (screenW * 0.72), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint1);
			canvas.drawText(redcount + "/" + redot, (int) (screenW * 0.67), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(redcount + "/" + redot, (int) (screenW * 0.67), (float) (screenH * 0.075), whitePaint);

			paint2.setColor(Color.MAGENTA);
			paint2.setAntiAlias(true);
			paint2.setFilterBitmap(true);
			canvas.drawCircle((int) (screenW * 0.90), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint2);
			canvas.drawText(pinkcount + "/" + pinkdot, (int) (screenW * 0.84), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(pinkcount + "/" + pinkdot, (int) (screenW * 0.84), (float) (screenH * 0.075), whitePaint);
		}

		if (levelnotime == 15 || (levelnotime >= 32 && levelnotime <= 35) || (levelnotime >= 41 && levelnotime <= 45)) {    //for green, red, pink and blue dots
			// Four dot counters at 1/24 of the width; blue is set up last but drawn leftmost, at
			// 0.44.
			strokePaint.setTextSize(screenW / 24.0F);
			whitePaint.setTextSize(screenW / 24.0F);
			paint.setColor(Color.GREEN);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);

			canvas.drawCircle((int) (screenW * 0.59), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint);
			canvas.drawText(greencount + "/" + greendot, (int) (screenW * 0.54), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(greencount + "/" + greendot, (int) (screenW * 0.54), (float) (screenH * 0.075), whitePaint);

			paint1.setColor(Color.RED);
			paint1.setAntiAlias(true);
			paint1.setFilterBitmap(true);
			canvas.drawCircle((int) (screenW * 0.75), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint1);
			canvas.drawText(redcount + "/" + redot, (int) (screenW * 0.70), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(redcount + "/" + redot, (int) (screenW * 0.70), (float) (screenH * 0.075), whitePaint);

			paint2.setColor(Color.MAGENTA);
			paint2.setAntiAlias(true);
			paint2.setFilterBitmap(true);
			canvas.drawCircle((int) (screenW * 0.91), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint2);
			canvas.drawText(pinkcount + "/" + pinkdot, (int) (screenW * 0.85), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(pinkcount + "/" + pinkdot, (int) (screenW * 0.85), (float) (screenH * 0.075), whitePaint);

			paint3.setColor(Color.BLUE);
			paint3.setAntiAlias(true);
			paint3.setFilterBitmap(true);
			canvas.drawCircle((int) (screenW * 0.44), (float) (screenH * 0.03), (int) (screenW * 0.03125), paint3);
			canvas.drawText(bluecount + "/" + bluedot, (int) (screenW * 0.39), (float) (screenH * 0.075), strokePaint);
			canvas.drawText(bluecount + "/" + bluedot, (int) (screenW * 0.39), (float) (screenH * 0.075), whitePaint);

		}

	}

}
