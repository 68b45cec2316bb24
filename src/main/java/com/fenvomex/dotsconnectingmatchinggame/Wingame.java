/*
 * Draws the level-complete dialog each frame, animates the earned stars into three slots one after
 * another, and turns a touch on the dialog into home, next or retry. onlevelcompleted is the
 * per-frame entry: it draws the dialog and empty slots, moves the current star through the static
 * j and counter1, and steps the glow oscillator held in counterplay, counterplay2 and up.
 * onTouchUp writes the best star count for each active mode into MainActivity's arrays before
 * setting the Gameplay flags. Home also unlocks the next level and saves, next sets the go-to-next
 * flag, and retry saves without recording stars.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Wingame  {
	/**
	 * Frames since the current star began moving; it equals 1 only on that star's first frame,
	 * which is what plays its sound once.
	 */
	private int counter;
	Rect retry,home,next;
	/**
	 * j counts stars already landed, counter1 is how many pixels the moving star is enlarged on
	 * each side, and counterplay with counterplay2 drive the glow.
	 */
	public static int j=0,counter1=0,counterplay=0,counterplay2;
	/**
	 * Direction of the glow oscillation: true grows counterplay, false shrinks it.
	 */
	public static boolean up;
	public void onlevelcompleted(Canvas canvas)
	{
	  canvas.drawBitmap(Loadingassets.completedial, Gameplay.screenW/2.0f-Loadingassets.completedial.getWidth()/2, Gameplay.screenH/2.0f-Loadingassets.completedial.getHeight()/2,MainActivity.clear);
	startotal(canvas);
	
	}
	private void startotal(Canvas canvas)
	{
		int m;
		// Empty slots sit one star width apart from 0.27 of the screen width; the middle one is
		// raised to 0.43 of the height, and each target is square because its height also uses the
		// star width.
		for(int i=0;i<=2;i++)
		{
			if (i==1) {
				
				canvas.drawBitmap(Loadingassets.star1, new Rect(0, 0, Loadingassets.star.getWidth(), Loadingassets.star.getHeight()), new Rect((int)(Gameplay.screenW*0.27f+Loadingassets.star.getWidth()*i),(int)(Gameplay.screenH*0.43f),(int)(Gameplay.screenW*0.27f+Loadingassets.star.getWidth()*i+Loadingassets.star.getWidth()),(int)(Gameplay.screenH*0.43f+ Loadingassets.star.getWidth())),MainActivity.clear);
			}
			else{
				
				canvas.drawBitmap(Loadingassets.star1, new Rect(0, 0, Loadingassets.star.getWidth(), Loadingassets.star.getHeight()), new Rect((int)(Gameplay.screenW*0.27f+Loadingassets.star.getWidth()*i),(int)(Gameplay.screenH*0.45f),(int)(Gameplay.screenW*0.27f+Loadingassets.star.getWidth()*i+Loadingassets.star.getWidth()),(int)(Gameplay.screenH*0.45f+ Loadingassets.star.getWidth())),MainActivity.clear);
			}
			
			
			
		}
		// Only while fewer than countStar stars have landed does a star move; at zero stars
		// nothing animates.
		if (j<Gameplay.countStar) {
			counter++;
			// Only the first star seeds counter1 here; each later one is seeded by star() when the
			// previous star lands.
			if (j==0 && counter==1) {
				counter1=(int)((Gameplay.screenW / 7.0f) + (Gameplay.screenW / 7.0f) / 2.0f);
				if(false==Gameplay.soundoff)
	    		{
	    			Soundsystem.stopSound(14);
	    			Soundsystem.playSound(14);
	    		}
			}
			
			
			if (j==1 && counter==1) {
				if(false==Gameplay.soundoff)
	    		{
	    			Soundsystem.stopSound(14);
	    			Soundsystem.playSound(14);
	    		}
			}
			
			if (j==2 && counter==1) {
				if(false==Gameplay.soundoff)
	    		{
	    			Soundsystem.stopSound(14);
	    			Soundsystem.playSound(14);
	    		}
			
			}
			
			glow(canvas,j);
			star(canvas);
			
		}
		
		// Landed stars are drawn filled on the slot positions, so this loop must keep the same
		// offsets as the slot loop above.
		for(m=0;m<j;m++)
		{
		  glow(canvas,m);
		  
		if (m==1) {
			canvas.drawBitmap(Loadingassets.star, new Rect(0, 0, Loadingassets.star.getWidth(), Loadingassets.star.getHeight()), new Rect((int)(Gameplay.screenW*0.27f+Loadingassets.star.getWidth()*m),(int)(Gameplay.screenH*0.43f),(int)(Gameplay.screenW*0.27f+Loadingassets.star.getWidth()*m+Loadingassets.star.getWidth()),(int)(Gameplay.screenH*0.43f+ Loadingassets.star.getWidth())),MainActivity.clear);
		}
		else
		{
			canvas.drawBitmap(Loadingassets.star, new Rect(0, 0, Loadingassets.star.getWidth(), Loadingassets.star.getHeight()), new Rect((int)(Gameplay.screenW*0.27f+Loadingassets.star.getWidth()*m),(int)(Gameplay.screenH*0.45f),(int)(Gameplay.screenW*0.27f+Loadingassets.star.getWidth()*m+Loadingassets.star.getWidth()),(int)(Gameplay.screenH*0.45f+ Loadingassets.star.getWidth())),MainActivity.clear);
		}
		
			
		}
		
	
	}
	private void star(Canvas canvas)
	{
		// With screenW 480 and screenH 800, counter1 starts at (int)(68.57 + 34.29) = 102 and
		// drops 16 a frame: 86, 70, 54, 38, 22, 6, -10, so the star lands on the eighth frame.
		if (counter1>0) {
			counter1=(int) (counter1-(Gameplay.screenH*0.02));
		}
		else
		{
		
			// Landing advances j, resets counter so the next star plays its sound, and re-enlarges
			// for it.
			j=j+1;
			counter=0;
			counter1=(int)((Gameplay.screenW / 7.0f) + (Gameplay.screenW / 7.0f) / 2.0f);
		}
		// Checked again because j may have just advanced; after the last star lands only the
		// filled loop in startotal draws it, in the same frame.
		if (j<Gameplay.countStar) {
			
			if (j==1) {
				canvas.drawBitmap(Loadingassets.star, new Rect(0, 0, Loadingassets.star1.getWidth(), Loadingassets.star1.getHeight()), new Rect((int)(Gameplay.screenW*0.27f+j*Loadingassets.star.getWidth()-counter1),(int)(Gameplay.screenH*0.43f-counter1),(int)(Gameplay.screenW*0.27f+j*Loadingassets.star.getWidth()+Loadingassets.star.getWidth()+counter1),(int)(Gameplay.screenH*0.43f+ Loadingassets.star.getWidth()+counter1)),MainActivity.clear);
			}
			else
			{
				canvas.drawBitmap(Loadingassets.star, new Rect(0, 0, Loadingassets.star1.getWidth(), Loadingassets.star1.getHeight()), new Rect((int)(Gameplay.screenW*0.27f+j*Loadingassets.star.getWidth()-counter1),(int)(Gameplay.screenH*0.45f-counter1),(int)(Gameplay.screenW*0.27f+j*Loadingassets.star.getWidth()+Loadingassets.star.getWidth()+counter1),(int)(Gameplay.screenH*0.45f+ Loadingassets.star.getWidth()+counter1)),MainActivity.clear);
			}
			
		}
		
	}
	private void glow(Canvas canvas,int arrIndex) {
		
		Paint paint=new Paint();
		 paint.setAlpha(150);
		
		 // glow runs once for the moving star and once per landed star, so the step rate rises
		 // with the number of stars.
		 counterplay2++;
		   
	  	   
	  	   // counterplay moves between 0.2604 and 0.2917 of the screen width by 0.002083 of it
	  	   // every other call; when a limit is passed, up flips and the other branch runs in the
	  	   // same call.
	  	   if(up)
	  	   {
	  		   if(counterplay<=Gameplay.screenW*(0.291667))
	  	   {
	  		   if(counterplay2%2==0)
	  	     {
	  			 // The compound assignment converts the double sum back to int, dropping the
	  			 // fraction of each step.
	  			 counterplay+=(Gameplay.screenW*0.002083);
	  	      }
	  	   }
	  	   else
	  	   {
	  		   up=false;
	  	   }
	  	   }

	  	   if(!up)
	  	   {
	  		   if(counterplay>=Gameplay.screenW*(0.26041667))
	  	   {
	  		   
	  		   if(counterplay2%2==0)
	  	     {
	  			
	  			 counterplay=(int)(counterplay-(Gameplay.screenW*(0.002083)));
	  	      }
	  	   }
	  	   else
	  	   {
	  		   
	  		   up=true;
	  	   }
	  	   
	  	   }
		
		
	}
  
	public void onTouchUp(int x_up, int y_up) {
		// Buttons share one row in scaled units: home 70–170, retry 210–310, next 335–440; they do
		// not overlap, and home is tested first.
		retry=new Rect((int)MScale.width(210), (int)MScale.height(500), (int)MScale.width(310),(int)MScale.height(600));
		home=new Rect((int)MScale.width(70), (int)MScale.height(500), (int)MScale.width(170),(int)MScale.height(600));
		next=new Rect((int)MScale.width(335), (int)MScale.height(500), (int)MScale.width(440),(int)MScale.height(600));
		
		
		if(home.contains(x_up, y_up))
		{
			Gameplay.islevelCompleted = false;
			// Each mode flag is tested on its own; the level unlocks only when it is the highest
			// unlocked, and stars are stored only when higher, at index level minus one. Example:
			// levelno 3, gameLevel 3, starArray[2] 1, countStar 3 gives gameLevel 4 and
			// starArray[2] 3.
			if (Menu.movesmodeboolean) {
				if(Gameplay.levelno==MainActivity.gameLevel)
				{
					MainActivity.gameLevel+=1;
				}
				if (MainActivity.starArray[Gameplay.levelno - 1] < Gameplay.countStar) {
					MainActivity.starArray[Gameplay.levelno - 1] = Gameplay.countStar;	
				}
			}
		if (Menu.timemodebool) {
			if(Gameplay.levelnotime==MainActivity.gameLeveltime)
			{
				MainActivity.gameLeveltime+=1;
			}
			if (MainActivity.starArraytime[Gameplay.levelnotime - 1] < Gameplay.countStar) {
				MainActivity.starArraytime[Gameplay.levelnotime - 1] = Gameplay.countStar;	
			}
		}
		if (Menu.endlessmodeboolean) {
			if(Gameplay.levelnoendless==MainActivity.gameLevelendless)
			{
				MainActivity.gameLevelendless+=1;
			}
			if (MainActivity.starArrayendless[Gameplay.levelnoendless - 1] < Gameplay.countStar) {
				MainActivity.starArrayendless[Gameplay.levelnoendless - 1] = Gameplay.countStar;	
			}
		}
		// Saved after the unlock and the stars above, so both are kept.
		((MainActivity)Gameplay.ctx).saveState();
		// These flags hand control back to Gameplay and select the home page.
		Gameplay.resetGameLevel = true;
		Gameplay.isPlayingMode = false;
		Gameplay.ishomepage=true;
			
		}
		else if (next.contains(x_up, y_up)) {
			
			// Gameplay.nextLevel saves once the level and the stars below are set.
			if (Menu.movesmodeboolean) {
				
				// Next keeps the best star count, like home, but unlocks nothing here.
				if (MainActivity.starArray[Gameplay.levelno - 1] < Gameplay.countStar) {
					MainActivity.starArray[Gameplay.levelno - 1] = Gameplay.countStar;	
				}
			}
		if (Menu.timemodebool) {
			
			if (MainActivity.starArraytime[Gameplay.levelnotime - 1] < Gameplay.countStar) {
				MainActivity.starArraytime[Gameplay.levelnotime - 1] = Gameplay.countStar;	
			}
		}
		if (Menu.endlessmodeboolean) {
			
			if (MainActivity.starArrayendless[Gameplay.levelnoendless - 1] < Gameplay.countStar) {
				MainActivity.starArrayendless[Gameplay.levelnoendless - 1] = Gameplay.countStar;	
			}
		}
		
			Gameplay.islevelCompleted = false;
			
			// Together with resetGameLevel this asks Gameplay to move on to the following level.
			Gameplay.goToNextLevel = true;
		Gameplay.resetGameLevel = true;
		
		
		}
		else if(retry.contains(x_up, y_up))
		{
			((MainActivity)Gameplay.ctx).saveState();
			Gameplay.islevelCompleted = false;
			// Retry resets the same level and does not record stars.
	Gameplay.resetGameLevel = true;
	
	
	
		
		}
		
		
	}

}
