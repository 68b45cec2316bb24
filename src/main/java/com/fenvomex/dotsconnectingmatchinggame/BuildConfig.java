package com.fenvomex.dotsconnectingmatchinggame;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
