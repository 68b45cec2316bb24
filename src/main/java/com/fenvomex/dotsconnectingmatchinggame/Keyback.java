/*
 * Shows the pause dialog and handles taps on it. drawbutton centers the dialog bitmap. When a
 * finger lifts, backtouch tests the tap against a home rectangle and a resume rectangle; either
 * one clears backbuttonpress and sets isTimeGap, and home also starts a level reset and returns to
 * the home page.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.backbuttonpress;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.isPlayingMode;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.isTimeGap;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.ishomepage;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.resetGameLevel;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.screenH;
import static com.fenvomex.dotsconnectingmatchinggame.Gameplay.screenW;
import static com.fenvomex.dotsconnectingmatchinggame.Loadingassets.completedial;
import static com.fenvomex.dotsconnectingmatchinggame.Loadingassets.pausedialog;
import static com.fenvomex.dotsconnectingmatchinggame.MainActivity.clear;

public class Keyback {
	int px=0;
	int py=0;
	Rect resume;
	Rect home;

	public void drawbutton(Canvas canvas){
		// Centered with completedial's width and height, so it is exactly centered only when
		// pausedialog has the same size.
		canvas.drawBitmap(pausedialog,(screenW
				/2.0F-(completedial.getWidth()/2)),
				(screenH/2.0F-(completedial.getHeight()/2)),clear );


	}

	public boolean backtouch(MotionEvent event){
		if (event.getAction() == MotionEvent.ACTION_UP){
			px=(int)event.getX();
			py=(int)event.getY();
            // Both rectangles are rebuilt from MScale coordinates on every lift; a tap outside
            // both changes no flags.
            home=new Rect((int)MScale.width(70),
                    (int)MScale.height(500),(int)MScale.width(170),(int)MScale.height(600));
            resume=new Rect((int)MScale.width(335),
                    (int)MScale.height(500),(int)MScale.width(440),(int)MScale.height(600));

			if (resume.contains(px, py)) {
				backbuttonpress=false;
				isTimeGap=true;
			} else if (home.contains(px, py)) {
				resetGameLevel=true;
				backbuttonpress=false;
				isPlayingMode=false;
				ishomepage=true;
				isTimeGap=true;
			}
		}
		// Returns true for every event, including those that are not a lift, so each event counts
		// as handled.
		return true;
	}
}
