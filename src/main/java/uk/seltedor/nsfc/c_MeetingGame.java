/*
 * Runs a sliding-tile puzzle on a three-by-three board whose cell index is x + y*3. Each p_Update2
 * call either counts down m_delay or acts on m_phase: in phase 0 a swipe from the detector starts
 * p_Swipe, which moves, merges, moves again, removes tiles whose amount is negative, doubles
 * flagged tiles, animates the board and sets phase 1. Phase 1 adds a random tile if anything
 * changed, then a board with no legal move sets phase 2, while a tile reaching 32 sets phase 3.
 * Directions 1 to 4 lower y, raise y, lower x and raise x.
 */
package uk.seltedor.nsfc;

class c_MeetingGame {
	static String m_SHELL;
	/**
	 * Set to 2.0 and lowered by 0.1 per p_Update2 call, so the game waits about twenty calls.
	 */
	float m_delay = 0.0f;
	/**
	 * 0 waits for a swipe, 1 follows a swipe, 2 shows the fail message and 3 the success one.
	 */
	int m_phase = 0;
	SwipeDetector m_swipeD = new SwipeDetector().m_SwipeDetector_new();
	c_ArrayList28 m_glist = null;
	/**
	 * Set only when a swipe moved or merged something, so other swipes add no tile.
	 */
	boolean m_newtile = false;
	c_GGadget m_cells = null;
	int m_swipecount = 0;
	c_GGadget m_board = null;

	public c_MeetingGame() {
	}

	public final int p_AddTileToBoard(c_MeetingGameTile t, int index) {
		c_Gel gel = m_cells.p_GetElement(index);
		// The gadget starts at the cell's baked position and is parented to the board before
		// animating toward the cell.
		t.m_gtile.p_SetPosition2(gel.m_bakedTrans.m_x, gel.m_bakedTrans.m_y, true);
		t.m_gtile.p_SetParent2(m_board);
		t.p_AnimateToCell(gel);
		bb_std_lang.print(">>> INSTANTIATED TILE: " + String.valueOf(gel.m_trans.m_x) + ", " + String.valueOf(gel.m_trans.m_y));
		return 0;
	}

	public final int p_AnimateBoard() {
		m_delay = 2.0f;
		c_IDepEnumerator15 it = m_glist.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_MeetingGameTile t = it.p_NextObject();
			t.p_AnimateToCell2(m_cells);
			t.p_UpdateIcon();
		}
		return 0;
	}

	public final boolean p_CheckGameOver() {
		c_IDepEnumerator15 it = m_glist.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_MeetingGameTile t = it.p_NextObject();
			// Any tile able to merge or move in any of the four directions means play goes on.
			for (int i = 1; i <= 4; i++) {
				if (t.p_CanMerge(i, true, m_glist) != 0) {
					return false;
				}
				if (t.p_CanMove(i, m_glist) != 0) {
					return false;
				}
			}
		}
		m_delay = 2.0f;
		m_phase = 2;
		return false;
	}

	public final int p_CreateNewTile() {
		c_MeetingGameTile t = new c_MeetingGameTile().m_MeetingGameTile_new();
		int[] o = new int[9];
		for (int i = 0; i < 9; i++) {
			o[i] = 0;
		}
		c_IDepEnumerator15 it = m_glist.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_MeetingGameTile t2 = it.p_NextObject();
			o[t2.m_x + t2.m_y * 3] = 1;
		}

		if (m_glist.p_Size() == 9) {
			bb_std_lang.print("GAME OVER!");
		} else {
			int rand;
			// Retries random cells until a free one is found, which the size check keeps from
			// looping forever on a full board; for rand 7, y is 2 and x is 1.
			do {
				rand = bb_various.g_MyRand2(0, 8);
			} while (o[rand] != 0);

			t.m_y = rand / 3;
			t.m_x = rand - t.m_y * 3;
			p_AddTileToBoard(t, rand);
		}
		m_glist.p_AddLast43(t);
		return 0;
	}

	public final boolean p_DoMerge(int dir) {
		boolean merges = false;
		int dirfunc = 29;
		// m_sortby is 30 for the directions that change y and 29 for those that change x, and the
		// sort flag is flipped between opposite directions, so tiles are visited in an order that
		// depends on the swipe.
		if (dir != 1) {
			if (dir == 2) {
				dirfunc = 30;
				c_MeetingGameTile.m_sortby = 30;
				m_glist.p_Sort2(true, null);
			} else if (dir == 3) {
				dirfunc = 29;
				c_MeetingGameTile.m_sortby = dirfunc;
				m_glist.p_Sort2(false, null);
			} else if (dir == 4) {
				dirfunc = 29;
				c_MeetingGameTile.m_sortby = dirfunc;
				m_glist.p_Sort2(true, null);
			}
		} else {
			dirfunc = 30;
			c_MeetingGameTile.m_sortby = dirfunc;
			m_glist.p_Sort2(false, null);
		}
		// Passes repeat until one moves nothing, so a tile advances one cell per pass; only a
		// p_CanMerge result of 1 moves a tile.
		for (;;) {
			c_IDepEnumerator15 it = m_glist.p_ObjectEnumerator();
			boolean domove = false;
			while (it.p_HasNext()) {
				c_MeetingGameTile t = it.p_NextObject();
				int canmerge = t.p_CanMerge(dir, false, m_glist);
				if (canmerge != 0) {
					if (dir == 1) {
						if (canmerge == 1) {
							t.m_y -= 1;
							domove = true;
						}
					} else if (dir == 2) {
						if (canmerge == 1) {
							t.m_y += 1;
							domove = true;
						}
					} else if (dir == 3) {
						if (canmerge == 1) {
							t.m_x -= 1;
							domove = true;
						}
					} else if (dir == 4 && canmerge == 1) {
						t.m_x += 1;
						domove = true;
					}
				}
			}
			if (domove) {
				merges = true;
			}
			if (!domove) {
				break;
			}
		}
		if (merges) {
			bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
		}
		return merges;
	}

	public final boolean p_DoMovement(int dir) {
		int dirfunc = 29;
		if (dir != 1) {
			if (dir == 2) {
				dirfunc = 30;
				c_MeetingGameTile.m_sortby = 30;
				m_glist.p_Sort2(true, null);
			} else if (dir == 3) {
				dirfunc = 29;
				c_MeetingGameTile.m_sortby = dirfunc;
				m_glist.p_Sort2(false, null);
			} else if (dir == 4) {
				dirfunc = 29;
				c_MeetingGameTile.m_sortby = dirfunc;
				m_glist.p_Sort2(true, null);
			}
		} else {
			dirfunc = 30;
			c_MeetingGameTile.m_sortby = dirfunc;
			m_glist.p_Sort2(false, null);
		}

		boolean move = false;
		// As in p_DoMerge, a tile steps one cell only when p_CanMove returns 1, and passes repeat
		// until none does.
		for (;;) {
			c_IDepEnumerator15 it = m_glist.p_ObjectEnumerator();

			boolean domove = false;
			while (it.p_HasNext()) {
				c_MeetingGameTile t = it.p_NextObject();
				int canmove = t.p_CanMove(dir, m_glist);
				if (canmove != 0) {
					if (dir == 1) {
						if (canmove == 1) {
							t.m_y -= 1;
							domove = true;
						}
					} else if (dir == 2) {
						if (canmove == 1) {
							t.m_y += 1;
							domove = true;
						}
					} else if (dir == 3) {
						if (canmove == 1) {
							t.m_x -= 1;
							domove = true;
						}
					} else if (dir == 4 && canmove == 1) {
						t.m_x += 1;
						domove = true;
					}
				}
			}
			if (domove) {
				move = true;
			}
			if (!domove) {
				break;
			}
		}
		return move;
	}

	public final int p_DoUpgrades() {
		boolean won = false;
		c_IDepEnumerator15 it = m_glist.p_ObjectEnumerator();

		while (it.p_HasNext()) {
			c_MeetingGameTile t = it.p_NextObject();
			if (t.m_upgrade) {
				// A flagged tile doubles once and its flag is cleared, so it cannot double again
				// until flagged anew.
				t.m_amt *= 2;
				t.m_upgrade = false;
				if (t.m_amt == 32) {
					won = true;
				}
			}

		}

		if (won) {
			m_delay = 2.0f;
			m_phase = 3;
		}
		return 0;
	}

	public final int p_GetState() {
		return m_phase;
	}

	public final int p_KillDeadTiles() {
		c_MeetingGameTile dead;
		// The enumeration restarts after each removal, so the list never changes under a live
		// enumerator.
		do {
			dead = null;
			c_IDepEnumerator15 it = m_glist.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_MeetingGameTile t = it.p_NextObject();
				if (t.m_amt < 0) {
					dead = t;
					break;
				}
			}
			if (dead != null) {
				p_RemoveTileFromBoard(dead);
			}
		} while (dead != null);

		return 0;
	}

	public final int p_RemoveTileFromBoard(c_MeetingGameTile t) {
		t.m_gtile.p_SetParent2(null);
		t.m_gtile.p_Remove3();
		m_glist.p_Remove11(t);
		return 0;
	}

	public final void p_SetState(int newstate) {
		m_phase = newstate;
	}

	public final int p_Swipe(int dir) {
		// Phase 1 makes p_Update2, once the animation delay ends, add a tile and check for a stuck
		// board; p_DoUpgrades may replace it with 3, which skips that step.
		m_phase = 1;
		if (p_DoMovement(dir)) {
			m_newtile = true;
		}
		if (p_DoMerge(dir)) {
			m_newtile = true;
			p_DoMovement(dir);
		}
		p_KillDeadTiles();
		p_DoUpgrades();
		p_AnimateBoard();
		m_swipecount += 1;
		return 0;
	}

	public final int p_Update2() {
		if (m_delay > 0.0f) {
			bb_std_lang.print("DELAY:" + String.valueOf(m_delay));
			m_delay -= 0.1f;
		} else {
			int i = m_phase;

			if (i == 0) {
				// Any positive result is passed on as the swipe direction.
				int swipeRet = m_swipeD.p_Update2();
				if (swipeRet > 0) {
					p_Swipe(swipeRet);
				}
			} else if (i == 1) {
				bb_std_lang.print("---SLIDING!->READY");
				m_phase = 0;
				if (m_newtile) {
					p_CreateNewTile();
					m_newtile = false;
				}
				p_CheckGameOver();
			} else if (i == 2) {
				c_TQuickMessage.m_Create(0, 0,
						bb_class_locale.g_LText("Fail", false, bb_class_locale.g_LLCODE_NONE), 1500, 2, null, 1.0f,
						"FFFFFF");
				bb_data_sounds.g_PostSound(c_AudioData_General.m_NEGATIVE);
			} else if (i == 3) {
				c_TQuickMessage.m_Create(0, 0,
						bb_class_locale.g_LText("Success", false, bb_class_locale.g_LLCODE_NONE), 1500, 2, null, 1.0f,
						"FFFFFF");
				bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
			}
		}
		return 0;
	}
}
