/*
 * Draws the level-failed dialog centred on screen and handles releases on it. A release on the
 * home area resets the level and goes to the home page; a release on the retry area only resets
 * the level and closes the dialog.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Canvas;
import android.graphics.Rect;

public class Losegame {
	
	Rect home;
	Rect retry;
	

	public void onlevelFailed(Canvas c)
	{
		c.drawBitmap(Loadingassets.faildialog, Gameplay.screenW/2f - Loadingassets.faildialog.getWidth()/2 , Gameplay.screenH/2f - Loadingassets.faildialog.getHeight()/2, MainActivity.clear);
	}
		
	public void onTouchUp(int x_up,int y_up)
	{
		 // The hit areas are rebuilt on each release from 480x800 reference units, so they follow
		 // the current screen size, e.g. home spans 105 to 255 px horizontally at screenW 720.
		 home = new Rect((int) MScale.width(70f),(int) MScale.height(500f), (int) MScale.width( 170f) , (int) MScale.height(600f));
		 retry = new Rect((int) MScale.width(335f), (int) MScale.height(500f), (int) MScale.width(440f), (int) MScale.height(600f));
		if(home.contains(x_up, y_up))
		{
			Gameplay.isLevelFailed = false;
			Gameplay.resetGameLevel = true;
			Gameplay.isTouchEnable = true;
			Gameplay.isPlayingMode = false;
			Gameplay.ishomepage = true;
		}
		else if(retry.contains(x_up, y_up))
		{
			
			Gameplay.isLevelFailed = false;
			Gameplay.resetGameLevel = true;
		}
	}
	
	
}
