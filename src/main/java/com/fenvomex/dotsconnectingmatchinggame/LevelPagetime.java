/*
 * Draws and handles touch for the scrollable grid of time-mode level tiles, following
 * LevelPageendless step for step but reading MainActivity.gameLeveltime,
 * MainActivity.starArraytime and Gameplay.levelnotime. Level_Canvas updates the unlock count,
 * paints the unlocked and locked tiles at scroll offset y, and advances a fling. onTouchEvent
 * moves y while dragging, starts a fling when the finger lifts quickly, and on a still tap over an
 * unlocked tile hands its number to Gameplay and enters playing mode. The level and column counts
 * given to both methods must match, because tile positions are derived from them in each.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.util.Date;

public class LevelPagetime {
    /**
     * Static fling direction flags, shared by all instances of this class. start_up lowers y and
     * start_down raises it.
     */
    static boolean start_up;
    static boolean start_down;
    /**
     * Scroll offset in pixels applied to every tile row. It begins at zero and becomes negative as
     * the player scrolls toward later levels.
     */
    private float y = 0.0f;
    private float lx, ly;
    private int cur_y;
    private int cur_x;
    /**
     * Time of the press in milliseconds, used with time_up to compute swipe speed.
     */
    private long time_down;
    private long time_up;
    /**
     * Fling stages: i_vel accelerates acc toward vel, then d_vel decelerates it to zero.
     */
    static boolean i_vel, d_vel;
    /**
     * Peak fling strength, computed on release as ten times the vertical speed in pixels per
     * millisecond.
     */
    private float vel;
    /**
     * Current fling strength, cleared whenever a press begins.
     */
    private float acc;
    private int Total_Lev;
    private int noofcol;
    /**
     * Marks the gesture as a drag or fling; selection on release requires it to be false.
     */
    private boolean move;
    private Date date;
    private Paint withoutStroke = new Paint();

    /**
     * Running count of unlocked tiles drawn this frame, doubling as the index into starArraytime.
     */
    private int lcount;
    private int levelLimit;

    private float boundry;

    /**
     * Paints a centred row of stargot stars at height upperYY around upperXX, with the star bitmap
     * scaled to a twentieth of the screen width on every call.
     */
    private void drawStarRating(Canvas tempCanvas, int upperYY, int upperXX, int stargot) {
        int count, i, starxplace;
        int star_spacing = 5;
        Bitmap star1 = Bitmap.createScaledBitmap(Loadingassets.star,
                (int) (Gameplay.screenW / 20), (int) (Gameplay.screenW / 20),
                true);
        count = star1.getWidth();
        // center the row of stars around upperXX
        starxplace = upperXX - ((count + star_spacing) * stargot / 2);
        // Worked case: a 720-pixel-wide screen gives 36-pixel stars and a step of 41, so two stars
        // begin 41 pixels left of upperXX.
        for (i = 1; i <= stargot; i++) {
            tempCanvas.drawBitmap(star1, starxplace, upperYY, MainActivity.clear);
            starxplace = starxplace + (count + star_spacing);
        }

    }

    public LevelPagetime() {

    }

    /**
     * In time mode, lifts the stored unlock count up to the current level number, never down. It
     * also sets the text paint to white bold at screenH / 22.
     */
    public void getLevelNo() {
        if (Menu.timemodebool) {
            if (Gameplay.levelnotime >= MainActivity.gameLeveltime) {
                MainActivity.gameLeveltime = Gameplay.levelnotime;

            }
        }

        withoutStroke.setTextSize(Gameplay.screenH / 22.0f);
        withoutStroke.setAntiAlias(true);
        withoutStroke.setSubpixelText(true);
        withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);
        withoutStroke.setColor(Color.WHITE);

    }

    /**
     * Fling scroll limit, proportional to the row count. With screenH 1000, 120 levels in 4
     * columns and a 150-pixel tile it is 5625 minus 4912.5, so 712.5.
     */
    private float getBoundry() {
        boundry = (float) ((0.1875 * Gameplay.screenH * Total_Lev / noofcol)
                - ((5.0625 * Gameplay.screenH) - Loadingassets.unlock_level.getHeight()));
        return boundry;
    }

    /**
     * Row count is Total_Level / noOfColumn in integer division, so noOfColumn must be non-zero
     * and only whole rows are shown.
     */
    public void Level_Canvas(Canvas canvas, int Total_Level, int noOfColumn) {

        canvas.drawBitmap(Loadingassets.levelpage, 0, 0, MainActivity.clear);
        getLevelNo();
        Total_Lev = Total_Level;
        noofcol = noOfColumn;
        // Tiles with numbers up to levelLimit are unlocked; the remaining tiles get the lock
        // bitmap.
        levelLimit = MainActivity.gameLeveltime;


        lcount = 0;
        for (int i = 0; i < (Total_Level / noOfColumn); i++) {
            for (int j = 0; j < noOfColumn; j++) {


                if (lcount < levelLimit) {

                    // Tiles are spaced 1.33 tile sizes apart, starting at one eighth of the screen
                    // width and 0.2175 screen heights down, plus y. With a 100-pixel tile, row 1
                    // begins 133 pixels below row 0.
                    canvas.drawBitmap(Loadingassets.unlock_level, (int) (Gameplay.screenW * 0.125) + ((int) (1.33 * Loadingassets.unlock_level.getWidth())) * (j), (int) (1.33 * Loadingassets.unlock_level.getHeight() * (i) + (Gameplay.screenH * 0.2175)) + y, null);
                    // The newest unlocked tile is drawn without stars.
                    if (lcount < levelLimit - 1) {
                        drawStarRating(
                                canvas,
                                (int) (((int) (1.33 * (Loadingassets.unlock_level.getHeight())
                                        * (i))) + (Gameplay.screenH * 0.2450) + y),
                                (int) (((int) (1.33 * (Loadingassets.unlock_level
                                        .getWidth()))) * j
                                        + Loadingassets.unlock_level.getWidth()),
                                MainActivity.starArraytime[lcount]);
                    }
                    // The level number is centred horizontally by its measured width, with the
                    // baseline placed 0.0125 screen heights below the tile's middle.
                    canvas.drawText(String.valueOf(lcount + 1), ((int) (Gameplay.screenW * 0.125) + Loadingassets.unlock_level.getWidth() / 2) - withoutStroke.measureText(String.valueOf(lcount + 1)) / 2 + ((int) (1.33 * Loadingassets.unlock_level.getWidth())) * (j), (int) (((1.33) * Loadingassets.unlock_level.getHeight()) * (i) + (Gameplay.screenH * 0.2175) + Loadingassets.unlock_level.getHeight() / 2 + (0.0125 * Gameplay.screenH)) + y, withoutStroke);

                    lcount++;

                } else {
                    canvas.drawBitmap(Loadingassets.levellock, (int) (Gameplay.screenW * 0.125) + ((int) (1.33 * Loadingassets.unlock_level.getWidth())) * (j), (int) (1.33 * Loadingassets.unlock_level.getHeight() * (i) + (Gameplay.screenH * 0.2175)) + y, null);

                }


            }

        }
        // The bands go over the tiles, and the title goes over the bands.
        canvas.drawBitmap(Loadingassets.transparent, 0, 0,
                null);
        canvas.drawBitmap(Loadingassets.transparentdown, 0,
                (Gameplay.screenH - Loadingassets.transparentdown
                        .getHeight()), null);
        canvas.drawText(Gameplay.ctx.getString(R.string.Levels), (int) ((Gameplay.screenW * 0.5)
                        - (withoutStroke.measureText(Gameplay.ctx.getString(R.string.Levels)) * 0.5)),
                (float) (Gameplay.screenH * 0.08), withoutStroke);
        // Each frame acc rises by 0.00125 screen heights until it reaches vel, then falls by the
        // same amount; at zero the fling stops. y shifts by screenH times acc / 400 per frame.
        if (start_up) {
            if (i_vel) {
                acc = (float) (acc + (Gameplay.screenH * 0.00125));
            }
            if (d_vel) {
                acc = (float) (acc - (Gameplay.screenH * 0.00125));
            }
            if (acc >= vel) {
                i_vel = false;
                d_vel = true;
            }
            if (acc <= 0) {
                d_vel = false;
                start_up = false;
                acc = 0;
            }
            // Upward travel is allowed while 0.1875 screen heights plus y is not below minus
            // getBoundry(); in the 120-level example y may go down to -900.
            if ((0.1875 * Gameplay.screenH) + y >= -getBoundry()) {
                y -= Gameplay.screenH * Math.abs((float) (acc * 2) / 800);
            }
        }
        if (start_down) {
            if (i_vel) {
                acc = (float) (acc + (Gameplay.screenH * 0.00125));
            }
            if (d_vel) {
                acc = (float) (acc - (Gameplay.screenH * 0.00125));
            }
            if (acc >= vel) {
                i_vel = false;
                d_vel = true;
            }
            if (acc <= 0) {
                d_vel = false;
                start_down = false;
                acc = 0;
            }

            // This reduces to y being at most zero, so the downward fling halts once the first row
            // is back in place.
            if (getBoundry() + y <= getBoundry()) {
                y += Gameplay.screenH * Math.abs((float) (acc * 2) / 800);
            }
        }

    }

    /**
     * Processes one touch event and returns true for every event.
     */
    public boolean onTouchEvent(MotionEvent event, int Total_Level, int noOfColumn) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cur_y = (int) event.getY();
                cur_x = (int) event.getX();
                date = new Date();
                // A new fling ramps up from zero.
                acc = 0;
                time_down = date.getTime();
                move = false;
                for (int i = 0; i < (Total_Level / noOfColumn); i++) {
                    for (int j = 0; j < noOfColumn; j++) {
                        if (cur_x > (Gameplay.screenW * 0.125)
                                + ((int) (1.33 * Loadingassets.unlock_level
                                .getWidth())) * (j)
                                && cur_x < (Gameplay.screenW * 0.125)
                                + ((int) (1.33 * Loadingassets.unlock_level
                                .getWidth())) * (j)
                                + Loadingassets.unlock_level.getWidth()
                                && cur_y > (int) (((1.33) * Loadingassets.unlock_level
                                .getHeight()) * (i)
                                + (Gameplay.screenH * 0.2175)) + y
                                && cur_y < (int) (((1.33) * Loadingassets.unlock_level
                                .getHeight()) * (i) + (Gameplay.screenH * 0.2175))
                                + y + Loadingassets.unlock_level.getHeight()
                                && cur_y > (0.1351 * Gameplay.screenH)
                                && cur_y < Gameplay.screenH
                                - (0.1351 * Gameplay.screenH)) {

                        }
                    }
                }
                break;
            // Every move event marks the gesture as a drag, blocking selection unless the finger
            // lifts near the press point.
            case MotionEvent.ACTION_MOVE:
                lx = (int) event.getX();
                ly = (int) event.getY();
                move = true;
                // Past 0.03 screen heights of drag, y shifts 0.009375 screen heights per event;
                // upward scrolling stops at a fixed limit of 3.06 screen heights.
                if ((ly - cur_y) < -(Gameplay.screenH * 0.03)) {
                    if (((0.1875 * Gameplay.screenH)) + y >= -(3.06 * Gameplay.screenH)) {
                        y -= Gameplay.screenH * 0.009375;
                    }
                }

                if ((ly - cur_y) > (Gameplay.screenH * 0.03)) {
                    if (getBoundry() + y <= getBoundry()) {
                        y += Gameplay.screenH * 0.009375;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                lx = (int) event.getX();
                ly = (int) event.getY();
                date = new Date();
                time_up = date.getTime();
                // Worked case: 200 pixels down in 100 ms gives 20, above the 15.625 threshold for
                // a 1000-pixel screen.
                vel = 10 * Math.abs((float) ((ly - cur_y) / (time_up - time_down)));
                // A release almost at the press point restores tap status.
                if ((ly - cur_y) <= (Gameplay.screenH * 0.00625) && (ly - cur_y) >= -(Gameplay.screenH * 0.00625)) {
                    move = false;
                }
                // A fast release never selects; its fling direction is set only if the drag also
                // exceeded 0.03 screen heights.
                if (vel >= (Gameplay.screenH * 0.015625)) {
                    move = true;
                    if ((ly - cur_y) < -(Gameplay.screenH * 0.03)) {
                        start_up = true;
                        i_vel = true;
                        start_down = false;
                    }
                    if ((ly - cur_y) > (Gameplay.screenH * 0.03)) {
                        start_down = true;
                        start_up = false;
                        i_vel = true;
                    }
                }


                // Counts tiles in drawing order, so levelcount matches the level number of the
                // tile hit.
                int levelcount = 1;
                levelLimit = MainActivity.gameLeveltime;
                for (int i = 0; i < (Total_Level / noOfColumn); i++) {
                    for (int j = 0; j < noOfColumn; j++) {

                        // Requires the release to fall inside a scrolled tile, on an unlocked
                        // level, as a tap, and between the top and bottom bands of 0.1351 screen
                        // heights.
                        if (lx > (Gameplay.screenW * 0.125 + (1.33 * Loadingassets.unlock_level
                                .getWidth()) * j)
                                && lx < (Gameplay.screenW * 0.125)
                                + ((int) (1.33 * Loadingassets.unlock_level
                                .getWidth())) * (j)
                                + Loadingassets.unlock_level.getWidth()
                                && ly > (1.33 * Loadingassets.unlock_level
                                .getHeight()) * (i)
                                + (Gameplay.screenH * 0.2175) + y
                                && ly < (1.33 * Loadingassets.unlock_level
                                .getHeight()) * (i)
                                + (Gameplay.screenH * 0.2175) + y
                                + Loadingassets.unlock_level.getHeight()
                                && (levelcount <= levelLimit)
                                && !move

                                && ly > (0.1351 * Gameplay.screenH)
                                && ly < Gameplay.screenH
                                - (0.1351 * Gameplay.screenH)) {

                            Gameplay.levelnotime = levelcount;
                            Gameplay.isPageLevel = false;
                            Gameplay.isPlayingMode = true;

                            levelcount = 0;

                            lcount = 0;

                            lx = 0;

                            ly = 0;
                        } else {
                            levelcount = levelcount + 1;
                        }
                    }
                }

                break;
        }

        return true;
    }
}
