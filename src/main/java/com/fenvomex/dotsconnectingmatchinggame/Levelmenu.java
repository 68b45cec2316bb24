/*
 * Draws the level-select page as a vertically scrolling grid of level tiles and turns touches into
 * scrolling or a level choice. Unlocked tiles show their number and, for finished levels, a row of
 * stars; locked tiles show a lock image. The scroll offset y is shared by drawing and hit testing,
 * so both use the same layout formulas. Drags move y directly, and a fast release starts a fling
 * that Level_Canvas advances by one step on each call. A tap on an unlocked tile sets
 * Gameplay.levelno and switches Gameplay from the level page to playing mode.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.util.Date;

public class Levelmenu 
{

	private Paint withoutStroke = new Paint();
	/**
	 * Touch-down position, used as the start point for drag distance and fling speed.
	 */
	private int cur_x, cur_y;
	private float lx, ly;
	private boolean move;
	private int Total_Lev,noofcol;
	private float boundry;
	/**
	 * Vertical scroll offset in pixels, added to every row's y; negative values move the grid up.
	 */
	private float y = 0;
	/**
	 * Fling state: start_up and start_down give the direction, i_vel is set while speed is rising
	 * and d_vel while it is falling.
	 */
	static boolean start_up, start_down, i_vel, d_vel;
	private long time_up, time_down;
	/**
	 * acc is the current fling speed; vel is the peak speed measured at release.
	 */
	private float acc, vel;
	private Date date;
	/**
	 * lcount counts the unlocked tiles drawn so far in a frame; levelLimit is the highest unlocked
	 * level.
	 */
	private int lcount,levelLimit;
	
	// method for draw rating stars
	private void drawStarRating(Canvas cc, int upperYY, int upperXX, int stargot)
	{
		int gap =5 ;
		Bitmap star =Bitmap.createScaledBitmap(Loadingassets.star, (int)(Gameplay.screenW/20f), (int)(Gameplay.screenW/20f), true);
		int width = star.getWidth();
		// Centres the row of stars on upperXX, e.g. width 20, gap 5, 3 stars and centre 100 give x
		// = 100 - 75/2 = 63, so stars land at 63, 88 and 113.
		int x = (upperXX)- (width+gap)*stargot/2 ; 
		for(int i=1; i<=stargot;i++)
		{
			cc.drawBitmap(star, x, upperYY, MainActivity.clear);
			x = x + width+gap;
		}
	}
	
	/**
	 * In moves mode, raises MainActivity.gameLevel to the current level so the level reached stays
	 * unlocked, then sets up the bold white paint used for numbers and the title.
	 */
	public void getLevelNo() {

		if (Menu.movesmodeboolean) {

			if (Gameplay.levelno >= MainActivity.gameLevel) {

				MainActivity.gameLevel = Gameplay.levelno;

			}

		}

		withoutStroke.setTextSize(Gameplay.screenH / 22f);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);

		withoutStroke.setColor(Color.WHITE);

	}
	
	
	private float getBoundry()
	{
		// f grows with the number of rows, e.g. screenH 800 and 60 levels in 3 columns give
		// 0.1875*800*60/3 = 3000; with a 71 px tile, h = 4050 - 71 = 3979 and boundry = -979.
		float f= (float)(0.1875*Gameplay.screenH*Total_Lev/noofcol);
		float h= (float)(5.0625*Gameplay.screenH -Loadingassets.unlock_level.getHeight());
		boundry = f - h;
		return boundry;
	}
	
	
	
	public void Level_Canvas(Canvas canvas, int Total_Level, int noOfColumn)
	{
		 canvas.drawBitmap(Loadingassets.levelpage, 0, 0, MainActivity.clear);
		 getLevelNo();
		Total_Lev=Total_Level;
		noofcol=noOfColumn;
		
		// Read again on every frame so newly unlocked levels appear at once.
		levelLimit= MainActivity.gameLevel;
		lcount =0;
		
		// Integer division drops a partial last row: 10 levels in 3 columns draw only 3 rows (9
		// tiles).
		for(int i=0;i<Total_Level/noOfColumn;i++)
			for(int j=0;j<noOfColumn;j++)
			{
				// Tiles are numbered row by row, so the first levelLimit tiles are unlocked.
				if(lcount < levelLimit)
				{
					// The column stride is 1.33 tile widths from 0.125*screenW; the row stride is
					// 1.33 tile heights from 0.2175*screenH, shifted by y.
					canvas.drawBitmap(Loadingassets.unlock_level, (int)(Gameplay.screenW * 0.125 )+ j*(int)(1.33*Loadingassets.unlock_level.getWidth()), (int)(i*(1.33*Loadingassets.unlock_level.getHeight()) +0.2175*Gameplay.screenH )+y, null);
					// Only levels below the highest unlocked one get stars, read from starArray at
					// the tile's zero-based index.
					if(lcount < levelLimit-1)
						drawStarRating(canvas, (int)((int)(i*(1.33*Loadingassets.unlock_level.getHeight()))+0.245*Gameplay.screenH+y) , j*(int)(1.33*Loadingassets.unlock_level.getWidth())+( Loadingassets.unlock_level.getWidth()) , MainActivity.starArray[lcount]);
					// Centres the number using measureText; the baseline sits at mid-tile plus
					// 0.0125*screenH.
					canvas.drawText(String.valueOf(lcount+1), (int)(Gameplay.screenW*0.125+Loadingassets.unlock_level.getWidth()/2) - withoutStroke.measureText(String.valueOf(lcount+1))/2+j*(int)(1.33*Loadingassets.unlock_level.getWidth()), (int)(i*(1.33*Loadingassets.unlock_level.getHeight()) +0.2175*Gameplay.screenH +Loadingassets.unlock_level.getHeight()/2 +0.0125*Gameplay.screenH  )+y, withoutStroke);
					lcount++;
				}
				else
					canvas.drawBitmap(Loadingassets.levellock, (int)(Gameplay.screenW * 0.125 )+ j*(int)(1.33*Loadingassets.unlock_level.getWidth()), (int)(i*(1.33*Loadingassets.unlock_level.getHeight()) +0.2175*Gameplay.screenH) +y, null); 
			
				
			}
		
		// The top and bottom overlays are drawn after the grid so they cover rows scrolled under
		// them, and the title goes on top of both.
		canvas.drawBitmap(Loadingassets.transparent, 0, 0, null);
	  	canvas.drawBitmap(Loadingassets.transparentdown, 0, Gameplay.screenH-Loadingassets.transparentdown.getHeight(), null);
	  	
	  	canvas.drawText(Gameplay.ctx.getString(R.string.Levels), (int)(Gameplay.screenW*0.5 -withoutStroke.measureText(Gameplay.ctx.getString(R.string.Levels))*0.5), (float)(Gameplay.screenH *0.08), withoutStroke);
	  	
		// The fling speed rises by 0.00125*screenH per frame until it reaches vel, then falls by
		// the same step until zero, which ends the fling. Each frame y moves by screenH*acc*2/800,
		// e.g. at screenH 800 the step is 1 and y moves 2*acc pixels.
		if (start_up) 
		{
			if (i_vel)
			{
				acc = (float) (acc + 0.00125 * Gameplay.screenH);
			}
			
			if (d_vel) 
			{
				acc = (float) (acc - 0.00125 * Gameplay.screenH);
			}
		
			if (acc >= vel) 
			{
				i_vel = false;
				d_vel = true;
			}

			if (acc <= 0) 
			{
				d_vel = false;
				start_up = false;
				acc = 0;
			}
			if(0.1875*Gameplay.screenH + y >= -getBoundry())
			{
			y -= Gameplay.screenH*Math.abs(acc*2/800f);
			}
		}

		if (start_down) 
		{
			if (i_vel) 
			{
				acc = (float) (acc + 0.00125 * Gameplay.screenH);
			}
			if (d_vel) 
			{
				acc = (float) (acc - 0.00125 * Gameplay.screenH);
			}
			
			if (acc >= vel) 
			{
				i_vel = false;
				d_vel = true;
			}
			if (acc <= 0) 
			{
				d_vel = false;
				start_down = false;
				acc = 0;
			}
			
			// Equivalent to y <= 0, so downward scrolling stops once the grid is back at its top
			// position.
			if(getBoundry() + y <= getBoundry())
			{
			y  += Gameplay.screenH*Math.abs(acc*2/800f);
		}
		}
	 	
	}
	
	
	/**
	 * Returns true for every event, so the caller treats every touch as handled.
	 */
	public boolean onTouchEvent(MotionEvent event,int Total_Level,int noOfColumn)
	{
		
		 switch (event.getAction()) {
	      	 case MotionEvent.ACTION_DOWN:
	     
	      		 cur_y = (int) event.getY();
	      		 cur_x = (int) event.getX();
	      		 date = new Date();
	      		// Clears the fling speed when a new touch begins.
	      		acc =0;
	      		 time_down = date.getTime();
	      		 move = false;
	      		 
	      		for(int i=0;i<Total_Level/noOfColumn;i++)
	      			for(int j=0;j<noOfColumn;j++)
	      			{
	      				
	      					if(cur_x > Gameplay.screenW*0.125+ j*(int)(1.33*Loadingassets.unlock_level.getWidth()) && cur_x < Gameplay.screenW*0.125+ (j*(int)(1.33*Loadingassets.unlock_level.getWidth()))+Loadingassets.unlock_level.getWidth()   && cur_y > (int)(i*(1.33*Loadingassets.unlock_level.getHeight()) + 0.2175*Gameplay.screenH)+y && cur_y < (int)(i*(1.33*Loadingassets.unlock_level.getHeight()) + 0.2175*Gameplay.screenH)+y+Loadingassets.unlock_level.getHeight()  && cur_y > 0.1351*Gameplay.screenH)
	      					{
	      						// nothing happens on press; selection is handled on release
	      					}
      				}
	      		 
	       break; 

		case MotionEvent.ACTION_MOVE:
			
			lx = (int) event.getX();
			ly = (int) event.getY();
			// Any move event marks the gesture as a drag, which blocks selection on release unless
			// the finger ends near its start point.
			move = true;
			
			
			// Past a 0.03*screenH threshold, each move event shifts y by a fixed 0.009375*screenH
			// whatever the finger distance. Upward movement is allowed while y >= -3.2475*screenH.
			if (ly - cur_y < -Gameplay.screenH*0.03 ) 
			{
				if (0.1875*Gameplay.screenH + y >= -3.06*Gameplay.screenH)
				{
					y -= Gameplay.screenH * 0.009375f;
				} 
			}
			if (ly - cur_y > Gameplay.screenH*0.03 ) 
			{
				
				if (getBoundry() + y <= getBoundry()) 
				{
					y  += Gameplay.screenH * 0.009375f;
				}
			
			}
		
					
		break;

		case MotionEvent.ACTION_UP:
			
			lx = (int) event.getX();
			ly = (int) event.getY();
			date = new Date();
			time_up = date.getTime();

			
			// Speed is 10 times pixels per millisecond, e.g. 200 px in 100 ms gives vel 20.
			vel = (float) (Math.abs(10.0 * ((ly - cur_y) / (time_up - time_down))));
			
			// A release within 0.00625*screenH of the start counts as a tap even after move
			// events.
			if(  ly - cur_y <= 0.00625*Gameplay.screenH  && ly - cur_y >= -0.00625*Gameplay.screenH)
			{
				move = false;
			}
			
			// A fling needs vel of at least 0.015625*screenH (12.5 at screenH 800) and more than
			// 0.03*screenH of travel to pick a direction.
			if (vel >= 0.015625*Gameplay.screenH) 
			{
				move = true;

				if (ly - cur_y < -Gameplay.screenH*0.03 )
				{
					start_up = true;
					i_vel = true;
					start_down = false; 
				}

				if (ly - cur_y > Gameplay.screenH*0.03 )
				{
					start_down = true;
					start_up = false;
					i_vel = true;
				}
			 
			}
			
			// levelcount is the 1-based number of the tile being tested and goes up on each miss.
			// A hit needs an unlocked tile, no drag, and a touch outside the top and bottom bands
			// of 0.1351*screenH.
			int levelcount = 1;
			levelLimit= MainActivity.gameLevel;
			
			for(int i=0;i<Total_Level/noOfColumn;i++)
				for(int j=0;j<noOfColumn;j++)
				{
					if(lx > Gameplay.screenW*0.125+1.33*Loadingassets.unlock_level.getWidth()*j && lx < Gameplay.screenW*0.125 + (j*(int)(1.33*Loadingassets.unlock_level.getWidth()))+Loadingassets.unlock_level.getWidth() && ly > (1.33*Loadingassets.unlock_level.getHeight()*i) + 0.2175*Gameplay.screenH+y && ly < ((1.33*Loadingassets.unlock_level.getHeight()*i)  + 0.2175*Gameplay.screenH +y +Loadingassets.unlock_level.getHeight()) && levelcount <= levelLimit && move == false && ly > 0.1351*Gameplay.screenH && ly < Gameplay.screenH - 0.1351*Gameplay.screenH)
					{
						Gameplay.levelno = levelcount;
						Gameplay.isPageLevel = false;
						Gameplay.isPlayingMode = true;
						
						levelcount = 0;
						lcount = 0;

						// Zeroing lx and ly makes every remaining tile in the loop miss, so only
						// one level is chosen.
						lx = 0;
						ly = 0;
						
					}
					else
						levelcount++;
				}
				

			break;

		}
		
		
		return true;
	}
}
