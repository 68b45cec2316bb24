package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game's render thread. While running it locks the holder's canvas, lets Gameplay draw a
 * frame on it and posts it, about 60 times a second. A null canvas (no surface yet) draws
 * nothing.
 */
public class Threadss extends Thread {

	private SurfaceHolder holder;
	private Gameplay gameplay;
	private volatile boolean running = false;

	public Threadss() {
	}

	public Threadss(SurfaceHolder holder, Gameplay gameplay) {
		this.holder = holder;
		this.gameplay = gameplay;
		// Gameplay.cleanUp synchronises on the holder that the game draws on.
		Gameplay.mSurfaceHolder = holder;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		// Because running is volatile, setRunning(false) from another thread ends the loop after
		// the current frame.
		while (running) {
			Canvas c = null;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					// Drawing under the holder's lock keeps a frame from overlapping
					// Gameplay.cleanUp.
					synchronized (holder) {
						gameplay.onDraw(c);
					}
				}
			} finally {
				// The post sits in finally so that an exception in onDraw still unlocks the
				// canvas.
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
			// The sleep does not count draw time. An interrupt only cuts it short.
			try {
				sleep(16);
			} catch (InterruptedException e) {
			}
		}
	}
}
