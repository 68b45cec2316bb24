/*
 * Draws and handles touch for a scrollable grid of endless-mode level tiles. Levels up to
 * MainActivity.gameLevelendless show as unlocked, with a number and a star rating; the rest show a
 * lock bitmap. Level_Canvas paints one frame: it refreshes the unlocked count through getLevelNo,
 * draws the grid shifted by the scroll offset y, then advances any fling by one step. onTouchEvent
 * drags y on moves, starts a fling on a fast release, and on a still tap over an unlocked tile
 * stores that level in Gameplay.levelnoendless and switches Gameplay into playing mode. Both
 * methods need the same level and column counts, since each recomputes tile geometry from them.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.util.Date;

public class LevelPageendless {
    /**
     * Fling direction flags, static and so shared by every instance of this class. start_up makes
     * y decrease, moving the grid upward, and start_down makes it increase.
     */
    static boolean start_up;
    static boolean start_down;
    /**
     * Vertical scroll offset in pixels, added to every tile's y position. It starts at zero and
     * goes negative as the list scrolls up.
     */
    private float y = 0.0f;
    private float lx, ly;
    private int cur_y;
    private int cur_x;
    /**
     * Press time in milliseconds, paired with time_up to get the release speed.
     */
    private long time_down;
    private long time_up;
    /**
     * Fling phases: while i_vel is set, acc ramps up toward vel; then d_vel ramps it back down to
     * zero.
     */
    static boolean i_vel, d_vel;
    /**
     * Release speed, ten times the vertical pixels per millisecond, used as the peak acc of a
     * fling.
     */
    private float vel;
    /**
     * Per-frame fling strength, reset to zero on every press.
     */
    private float acc;
    private int Total_Lev;
    private int noofcol;
    /**
     * Set by any move event or by a release fast enough to fling; while true, releasing cannot
     * select a level.
     */
    private boolean move;
    private Date date;
    private Paint withoutStroke = new Paint();

    /**
     * Number of unlocked tiles drawn so far in the current frame, which also serves as the 0-based
     * index into the star array.
     */
    private int lcount;
    private int levelLimit;

    private float boundry;

    /**
     * Draws stargot star bitmaps in a row at height upperYY, centred on upperXX. The star is
     * rescaled to one twentieth of the screen width on every call, and nothing is drawn when
     * stargot is zero.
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
        // Example: with screenW 720, stars are 36 pixels wide and the step is 41, so three stars
        // start at upperXX minus 61 (123 / 2 in integer division).
        for (i = 1; i <= stargot; i++) {
            tempCanvas.drawBitmap(star1, starxplace, upperYY, MainActivity.clear);
            starxplace = starxplace + (count + star_spacing);
        }

    }

    public LevelPageendless() {

    }

    /**
     * When endless mode is on, raises the stored unlock count to the current level number so its
     * tile opens; it never lowers the count. It then sets the white bold text paint to one
     * twenty-second of the screen height.
     */
    public void getLevelNo() {
        if (Menu.endlessmodeboolean) {
            if (Gameplay.levelnoendless >= MainActivity.gameLevelendless) {
                MainActivity.gameLevelendless = Gameplay.levelnoendless;

            }
        }

        withoutStroke.setTextSize(Gameplay.screenH / 22.0f);
        withoutStroke.setAntiAlias(true);
        withoutStroke.setSubpixelText(true);
        withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);
        withoutStroke.setColor(Color.WHITE);

    }

    /**
     * Scroll limit for flings, which grows by 0.1875 screen heights per row. Example: screenH
     * 1000, 200 levels in 4 columns and a 150-pixel tile give 9375 minus 4912.5, so 4462.5.
     */
    private float getBoundry() {
        boundry = (float) ((0.1875 * Gameplay.screenH * Total_Lev / noofcol)
                - ((5.0625 * Gameplay.screenH) - Loadingassets.unlock_level.getHeight()));
        return boundry;
    }

    /**
     * noOfColumn must be non-zero because the row count uses integer division. Only Total_Level /
     * noOfColumn full rows are laid out.
     */
    public void Level_Canvas(Canvas canvas, int Total_Level, int noOfColumn) {

        canvas.drawBitmap(Loadingassets.levelpage, 0, 0, MainActivity.clear);
        getLevelNo();
        Total_Lev = Total_Level;
        noofcol = noOfColumn;
        // Tiles numbered 1 through levelLimit are drawn unlocked and every later tile is drawn
        // locked.
        levelLimit = MainActivity.gameLevelendless;


        lcount = 0;
        for (int i = 0; i < (Total_Level / noOfColumn); i++) {
            for (int j = 0; j < noOfColumn; j++) {


                if (lcount < levelLimit) {

                    // Column j starts at one eighth of the screen width plus 1.33 tile widths per
                    // column; row i starts at 0.2175 screen heights plus 1.33 tile heights per
                    // row, then shifted by y. Example: screenW 720 and a 100-pixel tile put column
                    // 2 at 90 + 266 = 356.
                    canvas.drawBitmap(Loadingassets.unlock_level, (int) (Gameplay.screenW * 0.125) + ((int) (1.33 * Loadingassets.unlock_level.getWidth())) * (j), (int) (1.33 * Loadingassets.unlock_level.getHeight() * (i) + (Gameplay.screenH * 0.2175)) + y, null);
                    // The highest unlocked tile gets no stars and shows only its number.
                    if (lcount < levelLimit - 1) {
                        drawStarRating(
                                canvas,
                                (int) (((int) (1.33 * (Loadingassets.unlock_level.getHeight())
                                        * (i))) + (Gameplay.screenH * 0.2450) + y),
                                (int) (((int) (1.33 * (Loadingassets.unlock_level
                                        .getWidth()))) * j
                                        + Loadingassets.unlock_level.getWidth()),
                                MainActivity.starArrayendless[lcount]);
                    }
                    // Centres the number on the tile using its measured width, with the baseline a
                    // little below the tile's vertical middle.
                    canvas.drawText(String.valueOf(lcount + 1), ((int) (Gameplay.screenW * 0.125) + Loadingassets.unlock_level.getWidth() / 2) - withoutStroke.measureText(String.valueOf(lcount + 1)) / 2 + ((int) (1.33 * Loadingassets.unlock_level.getWidth())) * (j), (int) (((1.33) * Loadingassets.unlock_level.getHeight()) * (i) + (Gameplay.screenH * 0.2175) + Loadingassets.unlock_level.getHeight() / 2 + (0.0125 * Gameplay.screenH)) + y, withoutStroke);

                    lcount++;

                } else {
                    canvas.drawBitmap(Loadingassets.levellock, (int) (Gameplay.screenW * 0.125) + ((int) (1.33 * Loadingassets.unlock_level.getWidth())) * (j), (int) (1.33 * Loadingassets.unlock_level.getHeight() * (i) + (Gameplay.screenH * 0.2175)) + y, null);

                }


            }

        }
        // The overlays are drawn after the tiles so they cover tiles scrolled into the top and
        // bottom bands, and the title is drawn over them.
        canvas.drawBitmap(Loadingassets.transparent, 0, 0,
                null);
        canvas.drawBitmap(Loadingassets.transparentdown, 0,
                (Gameplay.screenH - Loadingassets.transparentdown
                        .getHeight()), null);
        canvas.drawText(Gameplay.ctx.getString(R.string.Levels), (int) ((Gameplay.screenW * 0.5)
                        - (withoutStroke.measureText(Gameplay.ctx.getString(R.string.Levels)) * 0.5)),
                (float) (Gameplay.screenH * 0.08), withoutStroke);
        // acc grows by 0.00125 screen heights per frame until it reaches vel, then shrinks by the
        // same step, and the fling ends when acc reaches zero. Each frame y moves by screenH times
        // acc / 400; with screenH 1000 and acc 10, that is 25 pixels.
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
            // Upward motion continues only while 0.1875 screen heights plus y stays at or above
            // minus getBoundry(). In the 200-level example this means y must be at least -4650.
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

            // getBoundry() appears on both sides, so this holds exactly when y is at most zero,
            // and the downward fling stops once the list is back at its top.
            if (getBoundry() + y <= getBoundry()) {
                y += Gameplay.screenH * Math.abs((float) (acc * 2) / 800);
            }
        }

    }

    /**
     * Handles one touch event and always returns true so the gesture keeps coming here.
     */
    public boolean onTouchEvent(MotionEvent event, int Total_Level, int noOfColumn) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cur_y = (int) event.getY();
                cur_x = (int) event.getX();
                date = new Date();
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
            // Any move event sets move, which blocks selection unless the release ends close to
            // the press point.
            case MotionEvent.ACTION_MOVE:
                lx = (int) event.getX();
                ly = (int) event.getY();
                move = true;
                // Dragging more than 0.03 screen heights above the press point scrolls up by a
                // fixed 0.009375 screen heights per event, down to a fixed limit of 3.06 screen
                // heights rather than getBoundry().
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
                // Example: 300 pixels upward in 150 ms gives a speed of 20, which passes the fling
                // threshold of 15.625 on a 1000-pixel screen.
                vel = 10 * Math.abs((float) ((ly - cur_y) / (time_up - time_down)));
                // A release within 0.00625 screen heights of the press point counts as a tap
                // again, even after move events.
                if ((ly - cur_y) <= (Gameplay.screenH * 0.00625) && (ly - cur_y) >= -(Gameplay.screenH * 0.00625)) {
                    move = false;
                }
                // A fast release always blocks selection; a fling direction is chosen only when
                // the drag also exceeds 0.03 screen heights.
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


                // levelcount walks the tiles in the same row-major order used for drawing, so at
                // the touched tile it equals that tile's level number.
                int levelcount = 1;
                levelLimit = MainActivity.gameLevelendless;
                for (int i = 0; i < (Total_Level / noOfColumn); i++) {
                    for (int j = 0; j < noOfColumn; j++) {

                        // Hit test on the tile's scrolled rectangle. The tile must also be
                        // unlocked, the gesture must be a tap, and the release must lie between
                        // the top and bottom bands of 0.1351 screen heights.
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

                            System.out.println("levelcounteeeeee=====" + levelcount);
                            Gameplay.levelnoendless = levelcount;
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
