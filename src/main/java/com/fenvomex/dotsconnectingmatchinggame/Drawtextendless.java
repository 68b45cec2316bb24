/*
 * Draws the per-level heads-up readouts onto a Canvas, reading every value from static Gameplay
 * fields. messagetext first styles two white text paints. In endless mode it draws the level line
 * near the bottom. It then picks one goal readout for the top bar from Gameplay.levelnoendless:
 * score against target, loopcount against nofloop, per-index counts beside ballsquare icons, or
 * per-colour counts beside filled circles. It needs Gameplay.screenW, screenH and ctx set before
 * it is called, since every position, size and string comes from them.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public class Drawtextendless {
   public static int count = 0,r;
   public float top, left;
   /**
    * strokePaint and fillPaint carry all the text, while paint to paint3 fill the coloured
    * circles. These objects live across calls, so a text size set by one branch stays until the
    * size is reset near the top of the next call.
    */
   Paint  strokePaint = new Paint(), fillPaint = new Paint(),paint=new Paint(),paint1=new Paint(),paint2=new Paint(),paint3=new Paint();
  
   /**
    * Runs a chain of separate if blocks on levelnoendless. The ranges checked cover levels 1 to 60
    * with no overlap, so each level in that span gets exactly one goal block. A level outside it
    * gets only the endless-mode level line, if that applies.
    */
   public void messagetext( Canvas c) {
   	
	   
	   // Stroke and fill are both white and share the same typeface and size, so drawing each
	   // string with both paints at one spot gives slightly heavier glyph edges, not a contrasting
	   // outline.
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
	   
	   // Base text size is one twentieth of the screen width, for example 54 px on a 1080-wide
	   // screen. Several branches below shrink it to fit crowded rows.
	   strokePaint.setTextSize(Gameplay.screenW / (20f));
	   fillPaint.setTextSize(Gameplay.screenW / (20f));
	   
	             
	   // The baseline is lifted above the bottom edge by buttomgap plus a third of it. With
	   // screenH 1920 and buttomgap 150 it lands at 1920 - 150 - 50 = 1720.
	   if(Menu.endlessmodeboolean) {
	   	c.drawText((Gameplay.ctx.getString(R.string.Level)) + ": " + Gameplay.levelnoendless, (int) (Gameplay.screenW * 0.01),Gameplay.screenH - Gameplay.buttomgap-Gameplay.buttomgap/3f, strokePaint);
       	c.drawText((Gameplay.ctx.getString(R.string.Level)) + ": " + Gameplay.levelnoendless, (int) (Gameplay.screenW * 0.01), Gameplay.screenH - Gameplay.buttomgap-Gameplay.buttomgap/3f, fillPaint);
	   }

	        
	// These levels show only score over target, starting at the horizontal centre and 6% down.
	if ((Gameplay.levelnoendless >= 1 && Gameplay.levelnoendless <= 5)||(Gameplay.levelnoendless >= 21 && Gameplay.levelnoendless <= 25)||(Gameplay.levelnoendless >= 46 && Gameplay.levelnoendless <= 54)) {
		c.drawText(Gameplay.ctx.getString(R.string.score) + " : " + Gameplay.score+"/"+ Gameplay.target, (int) (Gameplay.screenW * 0.5), (float)(Gameplay.screenH * 0.06), strokePaint);
		c.drawText(Gameplay.ctx.getString(R.string.score) + " : " + Gameplay.score+"/"+ Gameplay.target, (int) (Gameplay.screenW * 0.5), (float)(Gameplay.screenH * 0.06), fillPaint);
	 }
	// Two readouts share the top row here, so the text shrinks to width/21. The loop readout
	// starts at 39% of the width and the bare score/target pair at 70%.
	if( Gameplay.levelnoendless >= 55 && Gameplay.levelnoendless <= 60){
		strokePaint.setTextSize(Gameplay.screenW / (21f));
		   fillPaint.setTextSize(Gameplay.screenW / (21f));
   		c.drawText(Gameplay.ctx.getString(R.string.Square) + ": " + Gameplay.loopcount + "/" + Gameplay.nofloop, (int) (Gameplay.screenW * 0.39), (float)(Gameplay.screenH * 0.06), strokePaint);
		c.drawText(Gameplay.ctx.getString(R.string.Square) + ": " + Gameplay.loopcount + "/" + Gameplay.nofloop, (int) (Gameplay.screenW * 0.39), (float)(Gameplay.screenH * 0.06), fillPaint);
      	c.drawText(Gameplay.score+"/"+Gameplay.target, (int) (Gameplay.screenW * 0.7), (float)(Gameplay.screenH * 0.06), strokePaint);
		c.drawText(Gameplay.score+"/"+Gameplay.target, (int) (Gameplay.screenW * 0.7), (float)(Gameplay.screenH * 0.06), fillPaint);
    }
	
	// These levels show only the loop readout, placed further right at 61% of the width.
	if ((Gameplay.levelnoendless >= 6 && Gameplay.levelnoendless <= 8)||(Gameplay.levelnoendless >= 16 && Gameplay.levelnoendless <= 20)||Gameplay.levelnoendless==11||Gameplay.levelnoendless==36||Gameplay.levelnoendless==37) {
		c.drawText(Gameplay.ctx.getString(R.string.Square) + " : " + Gameplay.loopcount + "/" + Gameplay.nofloop, (int) (Gameplay.screenW * 0.61), (float)(Gameplay.screenH * 0.06), strokePaint);
		c.drawText(Gameplay.ctx.getString(R.string.Square) + " : " + Gameplay.loopcount + "/" + Gameplay.nofloop, (int) (Gameplay.screenW * 0.61), (float)(Gameplay.screenH * 0.06), fillPaint);
    }
	
	// A single icon is drawn into the box from 70% to 78% of the width and 0 to 5% of the height.
	// Its count baseline sits at 7% of the height, just below the icon, indented by 1% of the
	// width.
	if(Gameplay.levelnoendless==9) {
		Menu.drawImage((float)(Gameplay.screenW * 0.70), 0f, (float)(Gameplay.screenW * 0.78), (float)(Gameplay.screenH * 0.05), c, Loadingassets.ballsquare1);
		c.drawText(Gameplay.loopcount1+"/"+Gameplay.nofballloop1, (int) (Gameplay.screenW * 0.71), (float) (Gameplay.screenH * 0.07), strokePaint);
		c.drawText(Gameplay.loopcount1+"/"+Gameplay.nofballloop1, (int) (Gameplay.screenW * 0.71), (float)(Gameplay.screenH * 0.07),fillPaint);
	}
	// Three slots 8% of the width wide, with text at width/25 so each count fits its slot. Index 1
	// is at 60%, index 0 at 70% and index 2 at 80%. Each slot pairs ballsquareN with
	// loopcountN/nofballloopN, so the icons do not appear in index order from left to right.
	if(Gameplay.levelnoendless==10||Gameplay.levelnoendless==26||Gameplay.levelnoendless==28){
		strokePaint.setTextSize(Gameplay.screenW / (25f));
		   fillPaint.setTextSize(Gameplay.screenW / (25f));

		Menu.drawImage((float)(Gameplay.screenW * 0.70), 0f, (float)(Gameplay.screenW * 0.78), (float)(Gameplay.screenH * 0.05), c, Loadingassets.ballsquare0);
		c.drawText(Gameplay.loopcount0+"/"+Gameplay.nofballloop0, (int) (Gameplay.screenW * 0.71), (float)(Gameplay.screenH * 0.07), strokePaint);
		c.drawText(Gameplay.loopcount0+"/"+Gameplay.nofballloop0, (int) (Gameplay.screenW * 0.71), (float)(Gameplay.screenH * 0.07), fillPaint);

		Menu.drawImage((float)(Gameplay.screenW * 0.60), 0f, (float)(Gameplay.screenW * 0.68), (float)(Gameplay.screenH * 0.05), c, Loadingassets.ballsquare1);
		c.drawText(Gameplay.loopcount1+"/"+Gameplay.nofballloop1, (int) (Gameplay.screenW * 0.61), (float)(Gameplay.screenH * 0.07), strokePaint);
		c.drawText(Gameplay.loopcount1+"/"+Gameplay.nofballloop1, (int) (Gameplay.screenW * 0.61), (float)(Gameplay.screenH * 0.07), fillPaint);

		Menu.drawImage((float)(Gameplay.screenW * 0.80), 0f, (float)(Gameplay.screenW * 0.88), (float)(Gameplay.screenH * 0.05), c, Loadingassets.ballsquare2);
		c.drawText(Gameplay.loopcount2+"/"+Gameplay.nofballloop2, (int) (Gameplay.screenW * 0.81), (float)(Gameplay.screenH * 0.07), strokePaint);
		c.drawText(Gameplay.loopcount2+"/"+Gameplay.nofballloop2, (int) (Gameplay.screenW * 0.81), (float)(Gameplay.screenH * 0.07), fillPaint);

	}

	// Same three slots as the block above, plus a fourth at 50% for index 3. Left to right the row
	// reads index 3, 1, 0, 2.
	if(Gameplay.levelnoendless==29||Gameplay.levelnoendless==30||Gameplay.levelnoendless==27||Gameplay.levelnoendless==38||Gameplay.levelnoendless==39||Gameplay.levelnoendless==40){
		strokePaint.setTextSize(Gameplay.screenW / (25f));
		fillPaint.setTextSize(Gameplay.screenW / (25f));
		Menu.drawImage((float)(Gameplay.screenW * 0.70), 0f, (float)(Gameplay.screenW * 0.78), (float)(Gameplay.screenH * 0.05), c, Loadingassets.ballsquare0);
		c.drawText(Gameplay.loopcount0+"/"+Gameplay.nofballloop0, (int) (Gameplay.screenW * 0.71), (float)(Gameplay.screenH * 0.07), strokePaint);
		c.drawText(Gameplay.loopcount0+"/"+Gameplay.nofballloop0, (int) (Gameplay.screenW * 0.71), (float)(Gameplay.screenH * 0.07), fillPaint);

		Menu.drawImage((float)(Gameplay.screenW * 0.60), 0f, (float)(Gameplay.screenW * 0.68), (float)(Gameplay.screenH * 0.05), c, Loadingassets.ballsquare1);
		c.drawText(Gameplay.loopcount1+"/"+Gameplay.nofballloop1, (int) (Gameplay.screenW * 0.61), (float)(Gameplay.screenH * 0.07), strokePaint);
		c.drawText(Gameplay.loopcount1+"/"+Gameplay.nofballloop1, (int) (Gameplay.screenW * 0.61), (float)(Gameplay.screenH * 0.07), fillPaint);

		Menu.drawImage((float)(Gameplay.screenW * 0.80), 0f, (float)(Gameplay.screenW * 0.88), (float)(Gameplay.screenH * 0.05), c, Loadingassets.ballsquare2);
		c.drawText(Gameplay.loopcount2+"/"+Gameplay.nofballloop2, (int) (Gameplay.screenW * 0.81), (float)(Gameplay.screenH * 0.07), strokePaint);
		c.drawText(Gameplay.loopcount2+"/"+Gameplay.nofballloop2, (int) (Gameplay.screenW * 0.81), (float)(Gameplay.screenH * 0.07), fillPaint);

		Menu.drawImage((float)(Gameplay.screenW * 0.50), 0f, (float)(Gameplay.screenW * 0.58), (float)(Gameplay.screenH * 0.05), c, Loadingassets.ballsquare3);
		c.drawText(Gameplay.loopcount3+"/"+Gameplay.nofballloop3, (int) (Gameplay.screenW * 0.51), (float)(Gameplay.screenH * 0.07), strokePaint);
		c.drawText(Gameplay.loopcount3+"/"+Gameplay.nofballloop3, (int) (Gameplay.screenW * 0.51), (float)(Gameplay.screenH * 0.07), fillPaint);

	}

      // One green circle with radius 3.125% of the width, centred 3% down. The int casts truncate:
      // on a 1080-wide screen the centre x is 702 and the radius 33 (from 33.75). The count starts
      // 5% of the width left of the circle centre, with its baseline at 7.5% of the height, below
      // the circle.
      if(Gameplay.levelnoendless==12){
    	  paint.setAntiAlias(true);
   		  paint.setFilterBitmap(true);
   		  paint.setColor(Color.GREEN	);
   		  c.drawCircle((int)(Gameplay.screenW *0.65), (float)(Gameplay.screenH *0.03), (int)(Gameplay.screenW*0.03125),paint);
          c.drawText(Gameplay.greencount+ "/" + Gameplay.greendot, (int)(Gameplay.screenW *0.6), (float)(Gameplay.screenH * 0.075), strokePaint);
		  c.drawText(Gameplay.greencount+ "/" + Gameplay.greendot, (int)(Gameplay.screenW *0.6), (float)(Gameplay.screenH * 0.075), fillPaint);
		}
       // Green at 60% and red at 82% of the width, each count starting 5% of the width left of its
       // circle. The text stays at the base width/20 size.
       if(Gameplay.levelnoendless==13){
        	paint.setAntiAlias(true);
       		paint.setFilterBitmap(true);
       		paint.setColor(Color.GREEN);
       		c.drawCircle((int)(Gameplay.screenW*0.6), (float)(Gameplay.screenH *0.03),(int)(Gameplay.screenW*0.03125),paint);
       		c.drawText(Gameplay.greencount+ "/" + Gameplay.greendot, (int)(Gameplay.screenW *0.55), (float)(Gameplay.screenH * 0.075), strokePaint);
    	     c.drawText(Gameplay.greencount+ "/" + Gameplay.greendot, (int)(Gameplay.screenW *0.55), (float)(Gameplay.screenH * 0.075), fillPaint);
    	     paint1.setAntiAlias(true);
        	 paint1.setFilterBitmap(true);
        	 paint1.setColor(Color.RED);
        	 c.drawCircle((int)(Gameplay.screenW*0.82), (float)(Gameplay.screenH *0.03),(int)(Gameplay.screenW*0.03125),paint1);
    	     c.drawText(Gameplay.redcount+ "/" + Gameplay.redot, (int)(Gameplay.screenW *0.77), (float)(Gameplay.screenH * 0.075), strokePaint);
  		     c.drawText(Gameplay.redcount+ "/" + Gameplay.redot, (int)(Gameplay.screenW *0.77), (float)(Gameplay.screenH * 0.075), fillPaint);
   		}
       // Three colours need a smaller width/22 text. Circles sit at 56%, 72% and 90%, with the
       // pink counts drawn beside a magenta circle. The last count starts 6% of the width left of
       // its circle rather than 5%.
       if(Gameplay.levelnoendless==14||Gameplay.levelnoendless==31){
    	   strokePaint.setTextSize(Gameplay.screenW / (22f));
		   fillPaint.setTextSize(Gameplay.screenW / (22f));
    	   paint.setColor(Color.GREEN);
    	   paint.setAntiAlias(true);
      	   paint.setFilterBitmap(true);
      	   c.drawCircle((int)(Gameplay.screenW * 0.56), (float)(Gameplay.screenH *0.03), (int)(Gameplay.screenW*0.03125),paint);
      	   c.drawText(Gameplay.greencount+ "/" + Gameplay.greendot, (int)(Gameplay.screenW *0.51), (float)(Gameplay.screenH * 0.075), strokePaint);
      	   c.drawText(Gameplay.greencount+ "/" + Gameplay.greendot, (int)(Gameplay.screenW *0.51), (float)(Gameplay.screenH * 0.075), fillPaint);
      	   paint1.setColor(Color.RED	);
      	   paint1.setAntiAlias(true);
      	   paint1.setFilterBitmap(true);
      	   c.drawCircle((int)(Gameplay.screenW*0.72), (float)(Gameplay.screenH *0.03), (int)(Gameplay.screenW*0.03125),paint1);
      	   c.drawText(Gameplay.redcount+ "/" + Gameplay.redot, (int)(Gameplay.screenW *0.67), (float)(Gameplay.screenH * 0.075), strokePaint);
    	   c.drawText(Gameplay.redcount+ "/" + Gameplay.redot, (int)(Gameplay.screenW *0.67), (float)(Gameplay.screenH * 0.075), fillPaint);
    	   paint2.setColor(Color.MAGENTA);
    	   paint2.setAntiAlias(true);
      	   paint2.setFilterBitmap(true);
      	   c.drawCircle((int)(Gameplay.screenW*0.9), (float)(Gameplay.screenH *0.03),(int)(Gameplay.screenW*0.03125),paint2);
      	   c.drawText(Gameplay.pinkcount+ "/" + Gameplay.pinkdot, (int)(Gameplay.screenW *0.84), (float)(Gameplay.screenH * 0.075), strokePaint);
      	   c.drawText(Gameplay.pinkcount+ "/" + Gameplay.pinkdot, (int)(Gameplay.screenW *0.84), (float)(Gameplay.screenH * 0.075), fillPaint);
       }

       // Four colours need the smallest text here, width/24. Left to right: blue at 44%, green at
       // 59%, red at 75% and magenta at 91%. Each count starts 5% (6% for magenta) of the width
       // left of its circle centre.
       if(Gameplay.levelnoendless==15||(Gameplay.levelnoendless>=32&&Gameplay.levelnoendless<=35)||(Gameplay.levelnoendless>=41&&Gameplay.levelnoendless<=45)){
    	   strokePaint.setTextSize(Gameplay.screenW / (24f));
		   fillPaint.setTextSize(Gameplay.screenW / (24f));
		   paint.setColor(Color.GREEN);
    	   paint.setAntiAlias(true);
      	   paint.setFilterBitmap(true);
      	   c.drawCircle((int)(Gameplay.screenW * 0.59), (float)(Gameplay.screenH *0.03), (int)(Gameplay.screenW*0.03125),paint);
      	   c.drawText(Gameplay.greencount+ "/" + Gameplay.greendot, (int)(Gameplay.screenW *0.54), (float)(Gameplay.screenH * 0.075), strokePaint);
      	   c.drawText(Gameplay.greencount+ "/" + Gameplay.greendot, (int)(Gameplay.screenW *0.54), (float)(Gameplay.screenH * 0.075), fillPaint);
      	   paint1.setColor(Color.RED	);
      	   paint1.setAntiAlias(true);
      	   paint1.setFilterBitmap(true);
      	   c.drawCircle((int)(Gameplay.screenW*0.75), (float)(Gameplay.screenH *0.03), (int)(Gameplay.screenW*0.03125),paint1);
      	   c.drawText(Gameplay.redcount+ "/" + Gameplay.redot, (int)(Gameplay.screenW *0.7), (float)(Gameplay.screenH * 0.075), strokePaint);
    	   c.drawText(Gameplay.redcount+ "/" + Gameplay.redot, (int)(Gameplay.screenW *0.7), (float)(Gameplay.screenH * 0.075), fillPaint);
    	   paint2.setColor(Color.MAGENTA);
    	   paint2.setAntiAlias(true);
      	   paint2.setFilterBitmap(true);
      	   c.drawCircle((int)(Gameplay.screenW*0.91), (float)(Gameplay.screenH *0.03),(int)(Gameplay.screenW*0.03125),paint2);
      	   c.drawText(Gameplay.pinkcount+ "/" + Gameplay.pinkdot, (int)(Gameplay.screenW *0.85), (float)(Gameplay.screenH * 0.075), strokePaint);
      	   c.drawText(Gameplay.pinkcount+ "/" + Gameplay.pinkdot, (int)(Gameplay.screenW *0.85), (float)(Gameplay.screenH * 0.075), fillPaint);
      	   paint3.setColor(Color.BLUE);
       	   paint3.setAntiAlias(true);
       	   paint3.setFilterBitmap(true);
       	   c.drawCircle((int)(Gameplay.screenW*0.44), (float)(Gameplay.screenH *0.03),(int)(Gameplay.screenW*0.03125),paint3);
       	   c.drawText(Gameplay.bluecount+ "/" + Gameplay.bluedot, (int)(Gameplay.screenW *0.39), (float)(Gameplay.screenH * 0.075), strokePaint);
	       c.drawText(Gameplay.bluecount+ "/" + Gameplay.bluedot, (int)(Gameplay.screenW *0.39), (float)(Gameplay.screenH * 0.075), fillPaint);
      }
  }  
  
}
