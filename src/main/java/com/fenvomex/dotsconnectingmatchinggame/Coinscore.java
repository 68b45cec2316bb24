/*
 * Draws a row of numbers that floats upward and then hides itself. setPoints places the row and
 * styles a black outline paint and a white fill paint. Each paint call draws every number twice,
 * outline first and fill second, so the fill sits on top. Each call also raises the row until it
 * has risen a fifth of the screen height.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public class Coinscore {

	protected int xCord, yCord, drift;
	protected int index[];
	private boolean visible;

	Paint outlinePaint = new Paint(), whitePaint = new Paint();

	public void setPoints(int xCord, int yCord, int index[], boolean visible) {
		this.xCord = xCord;
		this.yCord = yCord;
		this.index = index;
		this.visible = visible;
		
		outlinePaint.setTextSize(Gameplay.screenH / 18f);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
        outlinePaint.setTypeface(MainActivity.levelCompletetext);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setStrokeWidth(3f);
		outlinePaint.setColor(Color.BLACK);

		whitePaint.setTextSize(Gameplay.screenH / 18f);
        whitePaint.setTypeface(MainActivity.levelCompletetext);
		whitePaint.setAntiAlias(true);
		whitePaint.setSubpixelText(true);
		whitePaint.setColor(Color.WHITE);
	}

	public boolean isVisible() {
		return visible;
	}

	public void paint(Canvas g) {
		try {
			if (Gameplay.isPlayingMode) {
				for (int i = 0; i < index.length; i++) {
					// Entries are spaced 6% of screen width apart, starting at xCord; drift lifts
					// the whole row above yCord.
					g.drawText(String.valueOf(index[i]), xCord + (i * Gameplay.screenW * 0.06f), yCord - drift,
							outlinePaint);
					g.drawText(String.valueOf(index[i]), xCord + (i * Gameplay.screenW * 0.06f), yCord - drift,
							whitePaint);
				}
				// While playing, each call lifts the row by 1% of the screen height. With screenH
				// 1000 it moves 10 px per call, and once drift passes 200 (on the 21st call) it
				// resets to 0 and visible becomes false.
				drift += (int) (Gameplay.screenH * 0.01f);
			}
			if (drift > (int) (Gameplay.screenH * 0.2f)) {
				drift = 0;
				visible = false;

			}
		} catch (Exception e) {
			
		}
	}
}
