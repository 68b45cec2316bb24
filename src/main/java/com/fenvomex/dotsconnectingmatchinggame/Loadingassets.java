/*
 * Decodes every game bitmap from resources and stores it in public static fields that the drawing
 * classes read directly. Most images are scaled either to fractions of
 * Loadingassset.screenW/screenH or to 480x800 reference units through MScale, so the screen size
 * must be recorded first. The constructor runs Load at once, so creating the object does all the
 * decoding on the caller's thread. Load sets Loadingassset.loading to 0 at the start and 100 at
 * the end, and the splash screen checks that value to decide whether to continue. Sound
 * initialisation is done as the last step of loading.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Loadingassets {

	public static Bitmap bganim1;
	public static Bitmap bganim2;
	public static Bitmap upo;
	public static Bitmap upo1;
	public static Bitmap upo2;
	public static Bitmap upo3;
	public static Bitmap corner;
	public static Bitmap corner1;
	public static Bitmap corner2;
	public static Bitmap corner3;
	/**
	 * One block tile per colour, indexed 0 to 4, each matblockwith square.
	 */
	public static Bitmap[] color = new Bitmap[5];
	public static Bitmap crossbomb;
	public static Bitmap star;
	public static Bitmap movesleft;
	public static Bitmap star1;
	/**
	 * transparent covers the top of the screen; transparentdown is the same image rotated 180
	 * degrees for the bottom.
	 */
	public static Bitmap transparent;
	public static Bitmap transparentdown;
	public static Bitmap ballsquare0;
	public static Bitmap ballsquare1;
	public static Bitmap ballsquare2;
	public static Bitmap ballsquare3;
	public static Bitmap ballsquare4;

	public static Bitmap greensprite0;
	public static Bitmap redsprite0;
	public static Bitmap pinksprite0;
	public static Bitmap bluesprite0;
	public static Bitmap yellowsprite0;

	public static Bitmap gamereset;
	public static Bitmap hammer;
	public static Bitmap hintdialogbox;
	public static Bitmap hamersprite;
	public static Bitmap pauseb;
	public static Bitmap pausedialog;
	public static Bitmap completedial;
	public static Bitmap faildialog;
	public static Bitmap exitdialog;
	public static Bitmap levelpage;
	/**
	 * Set by the constructor before Load runs, because Load reads resources through it.
	 */
	private static Context ctx;
	public static Bitmap homebg;
	public static Bitmap unlock_level;
	public static Bitmap levellock;
	public static Bitmap soundon;
	public static Bitmap soundoff;
	/**
	 * Block width is 0.1354*screenW and height is set equal to it, so tiles are square, e.g.
	 * screenW 480 gives 64.99, truncated to 64 px.
	 */
	public static float matblockwith;
	public static float matblockheight;

	Loadingassset splash;
	/**
	 * Used only to build the rotated bottom overlay.
	 */
	static Imagerotation imagerotation = new Imagerotation();

	public Loadingassets(Context c, Loadingassset s) {

		ctx = c;
		splash = s;
		Load();

	}

	public void Load() {

			Loadingassset.loading = 0;

			matblockwith = (float) (Loadingassset.screenW * 0.1354);
			matblockheight = matblockwith;

			// Background images are scaled to a screenW by screenW square.
			bganim1 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.green);
			bganim1 = Bitmap.createScaledBitmap(bganim1,
					Loadingassset.screenW, Loadingassset.screenW, true);

			bganim2 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.green);
			bganim2 = Bitmap.createScaledBitmap(bganim2,
					Loadingassset.screenW, Loadingassset.screenW, true);

			// Each colour tile is decoded and then replaced by a copy scaled to the block size.
			color[0] = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.green);
			color[0] = Bitmap.createScaledBitmap(color[0], (int) matblockwith,
					(int) matblockheight, true);

			color[0] = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.green);
			color[0] = Bitmap.createScaledBitmap(color[0], (int) matblockwith,
					(int) matblockheight, true);

			color[0] = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.green);
			color[0] = Bitmap.createScaledBitmap(color[0], (int) matblockwith,
					(int) matblockheight, true);

			color[1] = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.orange);
			color[1] = Bitmap.createScaledBitmap(color[1], (int) matblockwith,
					(int) matblockheight, true);

			color[2] = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.pink);
			color[2] = Bitmap.createScaledBitmap(color[2], (int) matblockwith,
					(int) matblockheight, true);

			color[3] = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.blue);
			color[3] = Bitmap.createScaledBitmap(color[3], (int) matblockwith,
					(int) matblockheight, true);

			color[4] = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.yellow);
			color[4] = Bitmap.createScaledBitmap(color[4], (int) matblockwith,
					(int) matblockheight, true);

			// Both star images are screenW/7 square; Levelmenu rescales star to screenW/20 when
			// drawing ratings.
			star1 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.star);
			star1 = Bitmap.createScaledBitmap(star1, Loadingassset.screenW / 7,
					Loadingassset.screenW / 7, true);

			star = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.star1);
			star = Bitmap.createScaledBitmap(star, Loadingassset.screenW / 7,
					Loadingassset.screenW / 7, true);

			transparent = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.transperant);
			// Full width and 0.22875*screenH tall, e.g. 183 px at screenH 800.
			transparent = Bitmap.createScaledBitmap(transparent, Loadingassset.screenW, (int)(0.22875*Loadingassset.screenH), true);
		
			transparentdown = imagerotation.getOrientedPhoto(transparent, 180);

			// The square and sprite images are kept at their decoded size, with no scaling.
			ballsquare0 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.square0);
			ballsquare1 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.square1);
			ballsquare2 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.square2);
			ballsquare3 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.square3);
			ballsquare4 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.square4);

		
			ballsquare0 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.square0);

			greensprite0 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.greensprite0);

			redsprite0 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.redsprite0);

			pinksprite0 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.pinksprite0);

			bluesprite0 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.bluesprite0);

			yellowsprite0 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.yellowsprite0);

			hammer = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.hammer);
			// Both sides use the width scale, so the 70x84 shape keeps its aspect ratio, e.g.
			// 105x126 px at screenW 720.
			hammer = Bitmap.createScaledBitmap(hammer,
					(int) (MScale.width(70.0f)), (int) (MScale.width(84f)),
					true);

			gamereset = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gameretry);
			gamereset = Bitmap.createScaledBitmap(gamereset,
					(int) (MScale.width(70f)),
					(int) (MScale.width(84f)), true);

			pauseb = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.pousebutton);
			pauseb = Bitmap.createScaledBitmap(pauseb,
					(int) (MScale.width(70f)),
					(int) (MScale.width(70f)), true);

			hintdialogbox = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.hintdialogbox);

			// The hint box takes 0.8333 of the screen width and 0.2432 of its height.
			hintdialogbox = Bitmap.createScaledBitmap(hintdialogbox, (int)(Loadingassset.screenW*0.8333), (int)(Loadingassset.screenH*0.2432) , true);

			hamersprite = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.hammersprite);

			pausedialog = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.pause);

			// The dialogs use separate width and height scales, so they stretch with the screen
			// shape, e.g. 423x457 reference units become 634x731 px on a 720x1280 screen.
			pausedialog = Bitmap.createScaledBitmap(pausedialog,
					(int) (MScale.width(423f)), (int) (MScale.height(457f)),
					true);

			completedial = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.dialogbox);

			completedial = Bitmap.createScaledBitmap(completedial,
					(int) MScale.width(423f), (int) MScale.height(457f), true);

			faildialog = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.failed);

			faildialog = Bitmap.createScaledBitmap(faildialog,
					(int) MScale.width(423f), (int) MScale.height(457f), true);

			exitdialog = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.exitdialog);

			exitdialog = Bitmap.createScaledBitmap(exitdialog,
					(int) MScale.width(423f), (int) MScale.height(457f), true);

			levelpage = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.levelpage);
			// The level page background fills the whole screen.
			levelpage = Bitmap.createScaledBitmap(levelpage,
					Loadingassset.screenW, Loadingassset.screenH, true);

			homebg = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.homepage);

			unlock_level = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.unlock);
			// Unlocked and locked tiles share one size, so Levelmenu can lay out both with
			// unlock_level's dimensions, e.g. 376x71 px on a 480x800 screen.
			unlock_level = Bitmap.createScaledBitmap(unlock_level, (int)(Loadingassset.screenW*0.78333), (int)(Loadingassset.screenH*0.08875), true);
					

			levellock = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.lock);
			levellock = Bitmap.createScaledBitmap(levellock, (int)(Loadingassset.screenW*0.78333), (int)(Loadingassset.screenH*0.08875), true);
			
			
			soundon = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.soundon);
			
			// The sound icons have different widths (81 and 46 reference units) but the same
			// 64-unit height.
			soundon = Bitmap.createScaledBitmap(soundon, (int)(MScale.width(81f)), (int)(MScale.width(64f)), true);
			
			soundoff = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.soundoff);
			
			soundoff = Bitmap.createScaledBitmap(soundoff, (int)(MScale.width(46f)), (int)(MScale.width(64f)), true);
			
			Soundsystem.initSounds(ctx);
			
			// Reached only if every step above finished without an exception.
			Loadingassset.loading = 100;
	}
}
