/*
 * Draws the exit dialog centred on screen and handles taps on it. A tap in the ok rectangle clears
 * isexitpage and exits through MainActivity. A tap in cancel returns to home.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Quit {

	public void dialog_Canvas(Canvas c){
		c.drawBitmap(Loadingassets.exitdialog, (Gameplay.screenW/2) - (Loadingassets.exitdialog.getWidth()/2), (Gameplay.screenH/2) - (Loadingassets.exitdialog.getHeight()/2),  null);
	}
	
	
	
	Rect ok ;
	Rect cancel ;
	public boolean onTouchEvent(MotionEvent event) {
		
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				int mx = (int) event.getX();
				int my = (int) event.getY();

				
				 // Both rectangles come from MScale.width and MScale.height. A tap outside both
				 // leaves the dialog open.
				 ok = new Rect(
				 (int)MScale.width(70),
				 (int)MScale.height(500),
				 (int)MScale.width(170),
				 (int)MScale.height(600));
				
				 cancel = new Rect( (int)MScale.width(335),
				 (int)MScale.height(500),
				 (int)MScale.width(440),
				 (int)MScale.height(600));
				

				if (ok.contains(mx, my)) {
					Gameplay.isexitpage = false;
					((MainActivity)Gameplay.ctx).exit();

					break;
				
				}else if (cancel.contains(mx, my)) {
					Gameplay.isexitpage = false;
					Gameplay.ishomepage = true;
				}

				break;

			}

		return true;
	}
	
	
}
