/*
 * Converts 480x800 reference-layout values into pixels for the current screen.
 */
package com.fenvomex.dotsconnectingmatchinggame;

public class MScale {
	static float width(float value){
	return (value/480f)*Loadingassset.screenW;
	}
	static float height(float value){
	return (value/800f)*Loadingassset.screenH;
	}
}
