/*
 * Splash activity that goes full screen, keeps the screen on, records the display size in statics
 * used for all scaling, and loads assets on a background thread. When loading completes, it starts
 * MainActivity and closes itself.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class Loadingassset extends Activity {

	/**
	 * Screen size in pixels, set in onCreate before the loading thread starts; MScale and
	 * Loadingassets read it.
	 */
	static int screenW;
	static int screenH;
	public static Context ctxContext ;
	
	protected static int loading = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		Loadingassset.ctxContext = getApplicationContext();

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.splash);

		DisplayMetrics outMetrics = getResources().getDisplayMetrics();

		screenW = outMetrics.widthPixels;
		screenH = outMetrics.heightPixels;

		imageloading();
	}

	void imageloading() {

		try {

			// Loading off the UI thread lets the splash layout stay on screen meanwhile.
			new Thread(new Runnable() {
				public void run() {

					new Loadingassets(getApplicationContext(), Loadingassset.this);
				
				// Moves on only if Load reached its final step.
				if(Loadingassset.loading ==100)
				{
					Intent i = new Intent(Loadingassset.this, MainActivity.class);

					startActivity(i);

					Loadingassset.this.finish();
				}
				}
			}).start();

		} catch (Exception e) {

		}
	}
	
	
}
