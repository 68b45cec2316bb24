package com.fenvomex.dotsconnectingmatchinggame;

/**
 * Level table: lays out the board of a level in Gameplay.mainGameMatrix and sets its goals, move
 * budget and power-up charges. On the board 0 is a cell that starts with a random dot, 99 a cell
 * that starts empty and fills with falling dots, and 98 a blocked cell. Gameplay reads only the
 * goals of the level's group (score, loops, loops of a colour or dots of a colour), so every goal
 * is set and each rises gently with the level.
 */
public class GameMatrixmoves {

	// cells that some levels block (98) or leave empty (99), as {row, col}
	static final int[][] corners = { { 0, 0 }, { 0, 6 }, { 7, 0 }, { 7, 6 } };
	static final int[][] centre = { { 3, 3 }, { 4, 3 } };
	static final int[][] toprow = { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 }, { 0, 5 }, { 0, 6 } };

	public void levelMatrix(short level) {

		for (int i = 0; i < Gameplay.row_count; i++) {
			for (int j = 0; j < Gameplay.col_count; j++) {
				Gameplay.mainGameMatrix[i][j] = 0;
			}
		}
		// The checks run in this order, so a level matching more than one rule gets only the
		// first. Level 35 gets blocked corners, not a blocked centre, and 77 gets a blocked
		// centre, not an empty top row.
		if (level % 5 == 0) {
			mark(corners, 98);
		} else if (level % 7 == 0) {
			mark(centre, 98);
		} else if (level % 11 == 0) {
			mark(toprow, 99);
		}

		// Level 2 gives a target of 180 and 1 + 2/12 = 1 loop.
		Gameplay.target = 150 + 15 * level;
		Gameplay.nofloop = level < 55 ? 1 + level / 12 : 2 + (level - 55) / 3;
		Gameplay.nofballloop0 = 1 + level / 30;
		Gameplay.nofballloop1 = 1 + level / 30;
		Gameplay.nofballloop2 = 1 + level / 30;
		Gameplay.nofballloop3 = 1 + level / 30;
		Gameplay.greendot = 4 + level / 3;
		Gameplay.redot = 4 + level / 3;
		Gameplay.pinkdot = 4 + level / 3;
		Gameplay.bluedot = 4 + level / 3;

		// Level 2 gives 16 moves and level 3 gives 17.
		Gameplay.leftmoves = 16 + level / 3;
		Gameplay.hammerpawer = 3;
		Gameplay.matrixresetpawer = 2;
	}

	/**
	 * Every {row, col} must lie inside the board, or the write throws.
	 */
	private void mark(int[][] cells, int value) {
		for (int k = 0; k < cells.length; k++) {
			Gameplay.mainGameMatrix[cells[k][0]][cells[k][1]] = value;
		}
	}
}
