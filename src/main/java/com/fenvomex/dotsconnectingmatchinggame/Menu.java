/*
 * Draws the home screen and turns taps on it into mode choices, a store link or a sound toggle.
 * hometouch rebuilds its hit rectangles on every event from the screen size and
 * Loadingassets.matblockheight. On ACTION_UP it tests them in order: time, moves, endless, rate,
 * sound. The first match wins. Picking a mode leaves home for the level page, sets resetGameLevel,
 * makes its own mode flag the only one set, and lifts Gameplay's level for that mode to the saved
 * one. The static flags and rectangles are shared state that other classes can read.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class Menu {


	boolean isPlayBtnPressed = false;
	boolean isMoreBtnPressed = false;
	boolean isAboutBtnPressed = false;
	boolean isHelpBtnPressed = false;
	boolean isSettingBtnPressed = false;
	
	/**
	 * Position of the last ACTION_UP, truncated to whole pixels.
	 */
	int ne_x;
	int ne_y;
	/**
	 * Only one of the three mode flags is true after a mode is picked.
	 */
	static boolean movesmodeboolean = false;
	/**
	 * While false, home touches are ignored but still reported as handled.
	 */
	static boolean hometouch = true;
	static boolean endlessmodeboolean = false;
	Paint wspp = new Paint();

    static boolean timemodebool;
    static Rect timemode,movesmode,rateurl,sound,endlessmode;

	static Paint pp = new Paint();
	Paint paint = new Paint();



	public void homepagedraw(Canvas c) {
		paint.setColor(Color.WHITE);
		// Stretches the background over the whole screen.
		drawImage(0, 0, Gameplay.screenW, Gameplay.screenH, c, Loadingassets.homebg);

        // The sound icon follows Gameplay.soundoff and sits at the same spot as the sound hit
        // rectangle below.
        if (Gameplay.soundoff) {
            c.drawBitmap(Loadingassets.soundon, (int) (Gameplay.screenW * 0.57f),
                    (int) (Gameplay.screenH * 0.815f), MainActivity.clear);
        }else{
            c.drawBitmap(Loadingassets.soundoff, (int) (Gameplay.screenW * 0.57f),
                    (int) (Gameplay.screenH * 0.815f), MainActivity.clear);
        }

	}
	public boolean hometouch(MotionEvent event) {
        //set rect
        timemode = new Rect((int) ((Gameplay.screenW / 2) - (Loadingassets.matblockheight * 1)), (int)(Gameplay.screenH*0.152), (int) ((Gameplay.screenW / 2) + (Loadingassets.matblockheight * 1)), (int) ((int)(Gameplay.screenH*0.152) + (Loadingassets.matblockheight * 2)));
        rateurl = new Rect((int) (Gameplay.screenW*0.78f),(int) (0.8f*Gameplay.screenH),(int) (Gameplay.screenW*0.95), (int) (Gameplay.screenH*0.91f));
        movesmode = new Rect((int) ((Gameplay.screenW / 2) - (Loadingassets.matblockheight * 1)), (int)(Gameplay.screenH*0.36), (int) ((Gameplay.screenW / 2) + (Loadingassets.matblockheight * 1)), (int) ((int)(Gameplay.screenH*0.36) + (Loadingassets.matblockheight * 2)));
        endlessmode = new Rect((int) ((Gameplay.screenW / 2) - (Loadingassets.matblockheight * 1)), (int)(Gameplay.screenH*0.56), (int) ((Gameplay.screenW / 2) + (Loadingassets.matblockheight * 1)), (int) ((int)(Gameplay.screenH*0.56) + (Loadingassets.matblockheight * 2)));

        sound = new Rect((int) (Gameplay.screenW*0.57f),(int) (0.815f*Gameplay.screenH),(int) (Gameplay.screenW*0.75), (int) (Gameplay.screenH*0.925f));

		if (hometouch) {
		    switch (event.getAction()) {
				case MotionEvent.ACTION_UP:

				    ne_x = (int) event.getX();
					ne_y = (int) event.getY();

                    if(timemode.contains(ne_x, ne_y)){
                    Gameplay.ishomepage = false;
                    Gameplay.resetGameLevel = true;
                    Gameplay.isPageLevel = true;
                    timemodebool = true;
                    movesmodeboolean = false;
                    endlessmodeboolean = false;
                     // The saved level replaces Gameplay's only when it is not lower. Saved 5 with
                     // levelnotime 3 gives 5, and saved 2 with 4 keeps 4.
                     if (MainActivity.gameLeveltime >= Gameplay.levelnotime)
                        Gameplay.levelnotime = MainActivity.gameLeveltime;

				    }
                    else if(movesmode.contains(ne_x, ne_y)){
                        movesmodeboolean = true;
                        timemodebool = false;
                        endlessmodeboolean = false;
                        Gameplay.ishomepage = false;
                        Gameplay.resetGameLevel = true;
                        Gameplay.isPageLevel = true;
                        if (MainActivity.gameLevel >= Gameplay.levelno) {
                            Gameplay.levelno = MainActivity.gameLevel;

                        }
                    }
                    else if(endlessmode.contains(ne_x, ne_y)){
                        endlessmodeboolean = true;

                        timemodebool = false;
                        movesmodeboolean = false;
                        Gameplay.ishomepage = false;
                        Gameplay.resetGameLevel = true;
                        Gameplay.isPageLevel = true;
                        if (MainActivity.gameLevelendless >= Gameplay.levelnoendless) {
                            Gameplay.levelnoendless = MainActivity.gameLevelendless;

                        }
                    }
                    else if(rateurl.contains(ne_x,ne_y)){
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.RateUrl));
                        Gameplay.ctx.startActivity(in);
                    }else if(sound.contains(ne_x,ne_y)){
                        if (Gameplay.soundoff) {
                            Gameplay.soundoff = false;
                        } else {
                            Gameplay.soundoff = true;
                        }
                    }
				break;
		    }
        }

		// Always true, so the touch sequence is consumed even when nothing matched.
		return true;
	}

	/**
	 * Stretches the whole bitmap into the rectangle from (x1, y1) to (x2, y2), with the corners
	 * truncated to int, using the shared static paint pp.
	 */
	public static void drawImage(float x1, float y1, float x2, float y2,
								 Canvas canvas, Bitmap simg) {
		pp.setAntiAlias(true);
        pp.setFilterBitmap(true);

		Rect src = new Rect(0, 0, simg.getWidth(), simg.getHeight());
		Rect dst = new Rect((int) x1, (int) y1, (int) x2, (int) y2);
        canvas.drawBitmap(simg, src, dst, pp);
	}
    public static int counterplay;
}
