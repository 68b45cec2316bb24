/*
 * Draws the in-game heads-up text onto an Android Canvas from static game state held in Gameplay,
 * Menu and MainActivity. messagetext shows the level number and remaining moves in moves mode,
 * then picks a goal counter by level number: score against target, closed squares, ball-square
 * icons with counts, or colored dot circles with counts. buster prints the counts of two power-ups
 * along the bottom row. Both methods reconfigure the shared stroke and fill paints first, so they
 * can be called in either order. Each text is drawn twice at the same spot, outline then fill, and
 * every position and size is a fraction of the screen width or height.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public class Drawtextmoves {

	public static int r;
	public static int count = 0;
	/**
	 * strokePaint and fillPaint are shared by both methods and reset at the start of each, so a
	 * branch that shrinks their text size affects only text drawn later in the same call. paint
	 * through paint3 fill the colored dot circles and get their color set right before each use.
	 */
	Paint strokePaint = new Paint(), fillPaint = new Paint(), paint = new Paint(),paint1 = new Paint(),paint2 = new Paint()  ,paint3 = new Paint() ;
	public float  left, top ;
	

	/**
	 * Needs Gameplay.screenW, screenH and ctx and the MainActivity typeface to be set before the
	 * first frame. Each level from 1 to 60 matches exactly one of the goal branches below, so one
	 * goal counter is drawn per call; a level outside that range gets only the moves-mode text, if
	 * any.
	 */
	public void messagetext(Canvas c) {
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		// STROKE style makes this paint trace only the glyph outlines, one pixel wide, while
		// fillPaint keeps the default fill style.
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(1);
		strokePaint.setTypeface(MainActivity.levelCompletetext);

		fillPaint.setTypeface(MainActivity.levelCompletetext);
		strokePaint.setColor(Color.WHITE);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(Color.WHITE);

		// Base size is a twentieth of the width, for example 54 on a 1080-wide screen; later
		// branches may shrink it.
		strokePaint.setTextSize(Gameplay.screenW / 20.0F);
		fillPaint.setTextSize(Gameplay.screenW / 20.0F);

		// Drawn before any branch changes the text size, so these two labels always use the
		// screenW/20 size.
		if (Menu.movesmodeboolean) {

			// The baseline sits a third of buttomgap above the bottom gap, for example 1920 - 150
			// - 50 = 1720 with screenH 1920 and buttomgap 150, at 1% of the width.
			c.drawText(Gameplay.ctx.getString(R.string.Level) + ": "
					+ Gameplay.levelno, (int) (Gameplay.screenW * .01),
					(Gameplay.screenH - Gameplay.buttomgap)
							- Gameplay.buttomgap / 3.0F, strokePaint);
			// The fill pass comes after the outline so it covers the inner half of the stroke;
			// swapping the two would lay the outline over the filled glyphs.
			c.drawText(Gameplay.ctx.getString(R.string.Level) + ": "
					+ Gameplay.levelno, (int) (Gameplay.screenW * .01),
					(Gameplay.screenH - Gameplay.buttomgap)
							- Gameplay.buttomgap / 3.0F, fillPaint);

			// Centers the label on 20% of the width by subtracting half its measured width: with
			// width 1080 and a 200-pixel label, x = 216 - 100 = 116. The int cast truncates any
			// fraction.
			c.drawText(Gameplay.ctx.getString(R.string.moves) + ": "
					+ Gameplay.leftmoves, (int) (Gameplay.screenW * .2 -  strokePaint.measureText(Gameplay.ctx.getString(R.string.moves) + ": "
							+ Gameplay.leftmoves)*0.5), (float) (Gameplay.screenH * .06),
					strokePaint);
			c.drawText(Gameplay.ctx.getString(R.string.moves) + ": "
					+ Gameplay.leftmoves, (int) (Gameplay.screenW * .2 - fillPaint.measureText(Gameplay.ctx.getString(R.string.moves) + ": "
							+ Gameplay.leftmoves)*0.5), (float) (Gameplay.screenH * .06),
					fillPaint);
		}
		// Score-versus-target levels; the text starts at mid-width and sits on the same top
		// baseline as the moves label.
		if (Gameplay.levelno >= 1 && Gameplay.levelno <= 5
				|| Gameplay.levelno >= 21 && Gameplay.levelno <= 25
				|| Gameplay.levelno >= 46 && Gameplay.levelno <= 54)
		{

			c.drawText(Gameplay.ctx.getString(R.string.score) + " : "
					+ Gameplay.score + "/" + Gameplay.target,
					(int) (Gameplay.screenW * .5),
					(float) (Gameplay.screenH * .06), strokePaint);
			c.drawText(Gameplay.ctx.getString(R.string.score) + " : "
					+ Gameplay.score + "/" + Gameplay.target,
					(int) (Gameplay.screenW * .5),
					(float) (Gameplay.screenH * .06), fillPaint);
		}

		// Levels 55 to 60 show both the square counter and the score on one row, so the text
		// shrinks to screenW/21, about 51.4 on a 1080-wide screen.
		if (Gameplay.levelno >= 55 && Gameplay.levelno <= 60)
		{
			strokePaint.setTextSize(Gameplay.screenW / 21.0F);
			fillPaint.setTextSize(Gameplay.screenW / 21.0F);

			c.drawText(Gameplay.ctx.getString(R.string.Square)  + ": "
					+ Gameplay.loopcount + "/" + Gameplay.nofloop,
					(int) (Gameplay.screenW * .39),
					(float) (Gameplay.screenH * .06), strokePaint);
			c.drawText(Gameplay.ctx.getString(R.string.Square) + ": "
					+ Gameplay.loopcount + "/" + Gameplay.nofloop,
					(int) (Gameplay.screenW * .39),
					(float) (Gameplay.screenH * .06), fillPaint);

			// The score is shown without its label here, starting at 70% of the width.
			c.drawText( Gameplay.score + "/" + Gameplay.target,
					(int) (Gameplay.screenW * .7),
					(float) (Gameplay.screenH * .06), strokePaint);
			c.drawText( Gameplay.score + "/" + Gameplay.target,
					(int) (Gameplay.screenW * .7),
					(float) (Gameplay.screenH * .06), fillPaint);
		}

		// Square-only levels: loopcount over nofloop, starting at 61% of the width.
		if (Gameplay.levelno >= 6 && Gameplay.levelno <= 8
				|| Gameplay.levelno >= 16 && Gameplay.levelno <= 20
				|| Gameplay.levelno == 11 || Gameplay.levelno == 36
				|| Gameplay.levelno == 37)
		{

			c.drawText(Gameplay.ctx.getString(R.string.Square)+ " : " + Gameplay.loopcount
					+ "/" + Gameplay.nofloop, (int) (Gameplay.screenW * .61),
					(float) (Gameplay.screenH * .06), strokePaint);
			c.drawText(Gameplay.ctx.getString(R.string.Square) + " : " + Gameplay.loopcount
					+ "/" + Gameplay.nofloop, (int) (Gameplay.screenW * .61),
					(float) (Gameplay.screenH * .06), fillPaint);

		}

		// A single ball-square icon drawn with 0.7 and 0.78 of the width and 0 and 0.05 of the
		// height. Its counter baseline sits at 7% of the height, just past the icon's 5%.
		if (Gameplay.levelno == 9)
		{

			Menu.drawImage(((float) (Gameplay.screenW * .7)),
					((float) (0)), ((float) (Gameplay.screenW * .78)),((float) (Gameplay.screenH * .05)), c,
					Loadingassets.ballsquare1);
	        c.drawText(Gameplay.loopcount1 + "/" + Gameplay.nofballloop1,
					(int) (Gameplay.screenW * .71),
					(float) (Gameplay.screenH * .07), strokePaint);
			c.drawText(Gameplay.loopcount1 + "/" + Gameplay.nofballloop1,
					(int) (Gameplay.screenW * .71),
					(float) (Gameplay.screenH * .07), fillPaint);
			
		

		}

		// Three icon and counter pairs, each using its own loopcount and nofballloop index. Their
		// slots are a tenth of the width apart, so the text shrinks to screenW/25, 43.2 on a
		// 1080-wide screen.
		if (Gameplay.levelno == 10 || Gameplay.levelno == 26
				|| Gameplay.levelno == 28)
		{
			strokePaint.setTextSize(Gameplay.screenW / 25.0F);
			fillPaint.setTextSize(Gameplay.screenW / 25.0F);
			Menu.drawImage(((float) (Gameplay.screenW * .7)),
					((float) (0)), ((float) (Gameplay.screenW * .78)),((float) (Gameplay.screenH * .05)), c,
					Loadingassets.ballsquare0);
	        c.drawText(Gameplay.loopcount0 + "/" + Gameplay.nofballloop0,
					(int) (Gameplay.screenW * .71),
					(float) (Gameplay.screenH * .07), strokePaint);
			c.drawText(Gameplay.loopcount0 + "/" + Gameplay.nofballloop0,
					(int) (Gameplay.screenW * .71),
					(float) (Gameplay.screenH * .07), fillPaint);
			
			
			// Index 1 sits at 0.6, left of index 0 at 0.7, so left to right the screen reads 1, 0,
			// 2.
			Menu.drawImage(((float) (Gameplay.screenW * .6)),
					((float) (0)),((float) (Gameplay.screenW * .68)), ((float) (Gameplay.screenH * .05)), c,
					Loadingassets.ballsquare1);
	        c.drawText(Gameplay.loopcount1 + "/" + Gameplay.nofballloop1,
					(int) (Gameplay.screenW * .61),
					(float) (Gameplay.screenH * .07), strokePaint);
			c.drawText(Gameplay.loopcount1 + "/" + Gameplay.nofballloop1,
					(int) (Gameplay.screenW * .61),
					(float) (Gameplay.screenH * .07), fillPaint);
			
			Menu.drawImage(((float) (Gameplay.screenW * .8)),
					((float) (0)), ((float) (Gameplay.screenW * .88)),((float) (Gameplay.screenH * .05)), c,
					Loadingassets.ballsquare2);
	        c.drawText(Gameplay.loopcount2 + "/" + Gameplay.nofballloop2,
					(int) (Gameplay.screenW * .81),
					(float) (Gameplay.screenH * .07), strokePaint);
			c.drawText(Gameplay.loopcount2 + "/" + Gameplay.nofballloop2,
					(int) (Gameplay.screenW * .81),
					(float) (Gameplay.screenH * .07), fillPaint);
			
		}

		// Same three pairs as the previous branch plus a fourth, index 3, at 0.5 of the width, so
		// left to right the screen reads 3, 1, 0, 2.
		if (Gameplay.levelno == 29 || Gameplay.levelno == 30 || Gameplay.levelno == 27 || Gameplay.levelno == 38 || Gameplay.levelno == 39 || Gameplay.levelno == 40)
		
		{
			strokePaint.setTextSize(Gameplay.screenW / 25.0F);
			fillPaint.setTextSize(Gameplay.screenW / 25.0F);
			Menu.drawImage(((float) (Gameplay.screenW * .7)),(
					(float) (0)), ((float) (Gameplay.screenW * .78)),((float) (Gameplay.screenH * .05)), c,
					Loadingassets.ballsquare0);
	        c.drawText(Gameplay.loopcount0 + "/" + Gameplay.nofballloop0,
					(int) (Gameplay.screenW * .71),
					(float) (Gameplay.screenH * .07), strokePaint);
			c.drawText(Gameplay.loopcount0 + "/" + Gameplay.nofballloop0,
					(int) (Gameplay.screenW * .71),
					(float) (Gameplay.screenH * .07), fillPaint);
			Menu.drawImage(((float) (Gameplay.screenW * .6)), 
					((float) (0)), ((float) (Gameplay.screenW * .68)),((float) (Gameplay.screenH * .05)), c,
					Loadingassets.ballsquare1);
	        c.drawText(Gameplay.loopcount1 + "/" + Gameplay.nofballloop1, (int) (Gameplay.screenW * .61),(float) (Gameplay.screenH * .07), strokePaint);
			c.drawText(Gameplay.loopcount1 + "/" + Gameplay.nofballloop1,
					(int) (Gameplay.screenW * .61),
					(float) (Gameplay.screenH * .07), fillPaint);
			Menu.drawImage(((float) (Gameplay.screenW * .8)),(
					(float) (0)), ((float) (Gameplay.screenW * .88)),((float) (Gameplay.screenH * .05)), c,
					Loadingassets.ballsquare2);
	        c.drawText(Gameplay.loopcount2 + "/" + Gameplay.nofballloop2,
					(int) (Gameplay.screenW * .81),
					(float) (Gameplay.screenH * .07), strokePaint);
			c.drawText(Gameplay.loopcount2 + "/" + Gameplay.nofballloop2,
					(int) (Gameplay.screenW * .81),
					(float) (Gameplay.screenH * .07), fillPaint);
			Menu.drawImage(((float) (Gameplay.screenW * .5)),
					((float) (0)), ((float) (Gameplay.screenW * .58)), ((float) (Gameplay.screenH * .05)), c,
					Loadingassets.ballsquare3);
	        c.drawText(Gameplay.loopcount3 + "/" + Gameplay.nofballloop3,
					(int) (Gameplay.screenW * .51),
					(float) (Gameplay.screenH * .07), strokePaint);
			c.drawText(Gameplay.loopcount3 + "/" + Gameplay.nofballloop3,
					(int) (Gameplay.screenW * .51),
					(float) (Gameplay.screenH * .07), fillPaint);
		}
		
		// The circle radius is screenW * 0.03125, 33.75 on a 1080-wide screen, truncated to 33 by
		// the int cast. The center is at 3% of the height and the counter baseline at 7.5% below
		// it, starting 5% of the width left of the center.
		if (Gameplay.levelno == 12) {

			// paint is a field reused across frames and branches, so its color is set again here
			// rather than relied on from an earlier call.
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setColor(Color.GREEN);

			c.drawCircle((int) (Gameplay.screenW * 0.65),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint);

			c.drawText(Gameplay.greencount + "/" + Gameplay.greendot, 
					(int) (Gameplay.screenW * .60),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.greencount + "/" + Gameplay.greendot,
					(int) (Gameplay.screenW * .60),
					(float) (Gameplay.screenH * .075), fillPaint);

		}

		// Two dot counters, green then red, each counter starting 5% of the width left of its
		// circle.
		if (Gameplay.levelno == 13) {

			// Green Dot
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setColor(Color.GREEN);

			c.drawCircle((int) (Gameplay.screenW * 0.6),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint);

			c.drawText(Gameplay.greencount + "/" + Gameplay.greendot, 
					(int) (Gameplay.screenW * .55),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.greencount + "/" + Gameplay.greendot,
					(int) (Gameplay.screenW * .55),
					(float) (Gameplay.screenH * .075), fillPaint);

			// Red Dot
			paint1.setAntiAlias(true);
			paint1.setFilterBitmap(true);
			paint1.setColor(Color.RED);

			c.drawCircle((int) (Gameplay.screenW * 0.82),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint1);

			c.drawText(Gameplay.redcount + "/" + Gameplay.redot, 
					(int) (Gameplay.screenW * .77),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.redcount + "/" + Gameplay.redot,
					(int) (Gameplay.screenW * .77),
					(float) (Gameplay.screenH * .075), fillPaint);

		}

		// Three dot counters share the row, so the text shrinks to screenW/22, about 49 on a
		// 1080-wide screen.
		if (Gameplay.levelno == 14 || Gameplay.levelno == 31) {

			strokePaint.setTextSize(Gameplay.screenW / 22.0F);
			fillPaint.setTextSize(Gameplay.screenW / 22.0F);

			// Green Dot
			paint.setColor(Color.GREEN);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);

			c.drawCircle((int) (Gameplay.screenW * 0.56),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint);

			c.drawText(Gameplay.greencount + "/" + Gameplay.greendot, 
					(int) (Gameplay.screenW * .51),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.greencount + "/" + Gameplay.greendot,
					(int) (Gameplay.screenW * .51),
					(float) (Gameplay.screenH * .075), fillPaint);

			// Red Dot
			paint1.setColor(Color.RED);
			paint1.setAntiAlias(true);
			paint1.setFilterBitmap(true);

			c.drawCircle((int) (Gameplay.screenW * 0.72),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint1);

			c.drawText(Gameplay.redcount + "/" + Gameplay.redot, 
					(int) (Gameplay.screenW * .67),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.redcount + "/" + Gameplay.redot,
					(int) (Gameplay.screenW * .67),
					(float) (Gameplay.screenH * .075), fillPaint);

			// Pink Dot
			paint2.setColor( Color.rgb(255, 0, 255));
			paint2.setAntiAlias(true);
			paint2.setFilterBitmap(true);
			

			c.drawCircle((int) (Gameplay.screenW * 0.9),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint2);
			c.drawText(Gameplay.pinkcount + "/" + Gameplay.pinkdot, 
					(int) (Gameplay.screenW * .84),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.pinkcount + "/" + Gameplay.pinkdot,
					(int) (Gameplay.screenW * .84),
					(float) (Gameplay.screenH * .075), fillPaint);

		}

		// Four dot counters, with text at screenW/24, 45 on a 1080-wide screen. Blue is drawn last
		// but placed leftmost at 0.44, so left to right the screen reads blue, green, red, pink.
		if (Gameplay.levelno == 15 || Gameplay.levelno >= 32 && Gameplay.levelno <= 35 || Gameplay.levelno >= 41 && Gameplay.levelno <= 45) {

			strokePaint.setTextSize(Gameplay.screenW / 24.0F);
			fillPaint.setTextSize(Gameplay.screenW / 24.0F);

			// Green Dot
			paint.setColor(Color.GREEN);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);

			c.drawCircle((int) (Gameplay.screenW * 0.59),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint);

			c.drawText(Gameplay.greencount + "/" + Gameplay.greendot, 
					(int) (Gameplay.screenW * .54),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.greencount + "/" + Gameplay.greendot,
					(int) (Gameplay.screenW * .54),
					(float) (Gameplay.screenH * .075), fillPaint);

			// Red Dot
			paint1.setColor(Color.RED);
			paint1.setAntiAlias(true);
			paint1.setFilterBitmap(true);

			c.drawCircle((int) (Gameplay.screenW * 0.75),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint1);

			c.drawText(Gameplay.redcount + "/" + Gameplay.redot, 
					(int) (Gameplay.screenW * .70),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.redcount + "/" + Gameplay.redot,
					(int) (Gameplay.screenW * .70),
					(float) (Gameplay.screenH * .075), fillPaint);

			// Pink Dot
			paint2.setColor( Color.rgb(255, 0, 255));
			paint2.setAntiAlias(true);
			paint2.setFilterBitmap(true);

			c.drawCircle((int) (Gameplay.screenW * 0.91),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint2);
			c.drawText(Gameplay.pinkcount + "/" + Gameplay.pinkdot, 
					(int) (Gameplay.screenW * .85),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.pinkcount + "/" + Gameplay.pinkdot,
					(int) (Gameplay.screenW * .85),
					(float) (Gameplay.screenH * .075), fillPaint);

			// Blue Dot
			paint3.setColor( Color.BLUE);
			paint3.setAntiAlias(true);
			paint3.setFilterBitmap(true);

			c.drawCircle((int) (Gameplay.screenW * 0.44),
					(float) (Gameplay.screenH * 0.03),
					(int) (Gameplay.screenW * 0.03125), paint3);
			c.drawText(Gameplay.bluecount + "/" + Gameplay.bluedot, 
					(int) (Gameplay.screenW * .39),
					(float) (Gameplay.screenH * .075), strokePaint);
			c.drawText(Gameplay.bluecount + "/" + Gameplay.bluedot,
					(int) (Gameplay.screenW * .39),
					(float) (Gameplay.screenH * .075), fillPaint);
		}

	}

	/**
	 * Resets both text paints before drawing, so the counters use screenW/20 even if an earlier
	 * messagetext call left a smaller size. Both counters share the level label's bottom baseline,
	 * at 43% and 72% of the width.
	 */
	public void buster(Canvas c) {

		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(1);
		strokePaint.setTypeface(MainActivity.levelCompletetext);

		fillPaint.setTypeface(MainActivity.levelCompletetext);
		strokePaint.setColor(Color.WHITE);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(Color.WHITE);

		strokePaint.setTextSize(Gameplay.screenW / 20.0F);
		fillPaint.setTextSize(Gameplay.screenW / 20.0F);

		// Concatenating with the empty string turns the counter value into the text to draw; no
		// label is added.
		c.drawText(""	+ Gameplay.hammerpawer, (int) (Gameplay.screenW * .43),
				(Gameplay.screenH - Gameplay.buttomgap) - Gameplay.buttomgap/3.0F, strokePaint);
		c.drawText(""
				+ Gameplay.hammerpawer, (int) (Gameplay.screenW * .43),
				(Gameplay.screenH - Gameplay.buttomgap) - Gameplay.buttomgap/3.0F, fillPaint);

		c.drawText("" +Gameplay.matrixresetpawer, (int) (Gameplay.screenW * .72),
				(Gameplay.screenH - Gameplay.buttomgap)- Gameplay.buttomgap/3.0F, strokePaint);
		c.drawText("" +Gameplay.matrixresetpawer,
				(int) (Gameplay.screenW * .72),
				(Gameplay.screenH - Gameplay.buttomgap) -Gameplay.buttomgap/3.0F, fillPaint);


	}

}
