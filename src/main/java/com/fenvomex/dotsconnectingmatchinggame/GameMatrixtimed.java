package com.fenvomex.dotsconnectingmatchinggame;

/**
 * Time-mode levels: the boards and goals of the moves-mode table, played against the clock.
 * Moves are not spent in this mode, but a touch still needs leftmoves above 0.
 */
public class GameMatrixtimed extends GameMatrixmoves {

	@Override
	public void levelMatrix(short level) {
		super.levelMatrix(level);
		// This is set after the shared table, so level 1 gets 62 seconds, drawn as 01:02.
		Gameplay.timeleft = 60 + 2 * level;
	}
}
