package com.fenvomex.dotsconnectingmatchinggame;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns bitmaps, as Loadingassets does to make the bottom fade from the top one.
 */
public class Imagerotation {

	/**
	 * A 180-degree turn keeps the width and height, and 90 swaps them.
	 */
	public Bitmap getOrientedPhoto(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
