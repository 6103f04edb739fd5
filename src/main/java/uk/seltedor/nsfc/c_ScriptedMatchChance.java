/*
 * Match-mode chance that records a chance category from "chancetype" and places one team's listed
 * players at scripted positions. p_TryParsePlayers then sends every player the script did not list
 * back to set-piece or formation positions, unless that player is already in wall mode.
 */
package uk.seltedor.nsfc;

class c_ScriptedMatchChance extends c_ScriptedChance {
	int m_chanceType = 0;
	public final c_ScriptedMatchChance m_ScriptedMatchChance_new(c_JsonObject t_root) {
		super.m_ScriptedChance_new(t_root);
		this.p_ParseChanceType();
		return this;
	}
	
	public final c_ScriptedMatchChance m_ScriptedMatchChance_new2() {
		super.m_ScriptedChance_new2();
		return this;
	}
	/**
	 * Maps the category name to a code, so "corner" gives 5 and "counter" gives 8; no name yields
	 * 7. An empty or unknown string keeps the current m_chanceType, which is 0 after construction.
	 */
	public final void p_ParseChanceType(){
		String t_s = this.m_jsonRoot.getString4("chancetype", "");
		int t_v=0;
		if (t_s.compareTo("defence") == 0) {
			t_v = 1;
		} else if (t_s.compareTo("midfield") == 0) {
			t_v = 2;
			
		} else if (t_s.compareTo("attack") == 0) {
			t_v = 3;
			
		} else if (t_s.compareTo("freekick") == 0) {
			t_v = 4;
			
		} else if (t_s.compareTo("corner") == 0) {
			t_v = 5;
			
		} else if (t_s.compareTo("penalty") == 0) {
			t_v = 6;
			
		} else if (t_s.compareTo("counter") == 0) {
			t_v = 8;
		} else {
			// unknown chance types leave the current value untouched
			return;
		}
		this.m_chanceType = t_v;
	}

	@Override
	public final boolean p_TryParsePlayers(c_TMatchTeam t_matchTeam) {
		String t_fieldName = (t_matchTeam.m_humanteam)?"playerteam":"oppteam";
		c_JsonArray t_jsonArray = bb_std_lang.as(c_JsonArray.class,this.m_jsonRoot.p_Get14(t_fieldName,null));
		c_TMatchPlayer t_player;
		c_JsonObject t_obj;
		
		// Starts with selection numbers 0 to 10 and removes each listed player's number. If the
		// script lists selno 3 and 7, nine numbers remain to be reset below.
		c_IntStack t_selNoStack = (new c_IntStack()).m_IntStack_new(new int[]{
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10
		});
		
		t_matchTeam.p_UpdateBallDelayedY();
		
		if (t_jsonArray!=null) {
		for (int t_idx=0,t_count=t_jsonArray.length();t_idx<t_count;t_idx=t_idx+1) {
			t_obj = ((c_JsonObject)(t_jsonArray.get(t_idx)));
			
			int t_selno = t_obj.getInt2("selno", 0);
			t_player = t_matchTeam.p_GetPlayerBySelNo(t_selno);
			t_selNoStack.p_RemoveFirst(t_selno);
			
			t_player.m_x = t_obj.p_GetFloat2("x", (float)(0));
			t_player.m_y = t_obj.p_GetFloat2("y", (float)(0));
			
			// The destination is set to the same point as the position, so the player's target
			// matches where it was placed.
			t_player.m_mydes.m_x = t_player.m_x;
			t_player.m_mydes.m_y = t_player.m_y;
			
			//if we're in a wall ..
			if (t_obj.p_GetBool("inwall", false)) {
				// AI mode 4 marks a wall player; the reset loop below checks for this mode.
				t_player.p_SetAIMode(4);
			} else {
				t_player.p_SetAIMode(0);
			}
		}
		}
		//if there are stacked Un-Used ones, set them back into Formation Positions
		int t_unUsedCount = t_selNoStack.p_Length2();
		for (int t_i=0;t_i<t_unUsedCount;t_i=t_i+1) {
			t_player = t_matchTeam.p_GetPlayerBySelNo(t_selNoStack.p_Get6(t_i));
			// Unlisted players already in mode 4 keep it, and all other unlisted players are set
			// to mode 0.
			if (t_player.m_ai_mode != 4) {
				t_player.p_SetAIMode(0);
			}
			
			// Match state 14 applies set-piece positioning before the formation step.
			if (c_TMatch.m_matchstate == 14) {
				t_player.p_GetSetPiecePositioning();
			}
			
			if (t_player.m_ai_mode != 4) {
				t_matchTeam.p_SetPlayerDesToFormation(t_player);
				t_player.p_CheckPenaltyPathWaypoints();
			}
		}
		// Returns false when the team array is absent, but by then all eleven selection numbers
		// have still been reset.
		return t_jsonArray!=null;
	}
	
	
	
}
