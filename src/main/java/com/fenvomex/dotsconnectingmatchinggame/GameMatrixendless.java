package com.fenvomex.dotsconnectingmatchinggame;

/**
 * Endless-mode levels, 1 to 90: the boards and goals of the moves-mode table. No move is spent
 * in this mode, and levels past 60 have no goal that Gameplay checks.
 */
public class GameMatrixendless extends GameMatrixmoves {
}
