/*
 * Training-mode chance that builds rosters from listed player ids instead of moving existing
 * players. p_TryParsePersonPlayers fills a person-level squad, and p_TryParsePlayers creates match
 * players, reusing squad persons whose id matches.
 */
package uk.seltedor.nsfc;

class c_ScriptedTrainingChance extends c_ScriptedChance {
	public final c_ScriptedTrainingChance m_ScriptedTrainingChance_new(c_JsonObject t_root) {
		super.m_ScriptedChance_new(t_root);
		return this;
	}
	
	public final c_ScriptedTrainingChance m_ScriptedTrainingChance_new2() {
		super.m_ScriptedChance_new2();
		return this;
	}
	/**
	 * Replaces the squad with a new empty list before checking the array. When the array is
	 * missing, the team is therefore left empty and false is returned.
	 */
	public final boolean p_TryParsePersonPlayers(c_TBase_Team t_team,boolean t_humanteam) {
		String t_fieldName = (t_humanteam)?"playerteam":"oppteam";
		t_team.m_list_squad = (new c_ArrayList10()).m_ArrayList_new();
		c_JsonArray t_jsonArray = bb_std_lang.as(c_JsonArray.class,this.m_jsonRoot.p_Get14(t_fieldName,null));

		if (t_jsonArray==null){return false;}
		for(int t_idx = 0,t_count=t_jsonArray.length();t_idx<t_count;t_idx++){
			c_JsonObject t_obj = (c_JsonObject)t_jsonArray.get(t_idx);
			t_team.m_list_squad.p_Add21(c_Person_Player.m_GeneratePlayerById(t_obj.getInt2("id", 0),9998,0));
		}
		return true;
	}
	@Override
	public final boolean p_TryParsePlayers(c_TMatchTeam t_matchTeam) {
		String t_fieldName = (t_matchTeam.m_humanteam)?"playerteam":"oppteam";
		c_JsonArray t_jsonArray = bb_std_lang.as(c_JsonArray.class,this.m_jsonRoot.p_Get14(t_fieldName,null));
		c_TMatchPlayer t_player;
		c_Person_Player t_personPlayer;
		c_JsonObject t_obj;
		if(t_jsonArray==null){return false;}
		// The squad size is read once and used for every id lookup.
		int t_playerCount = t_matchTeam.m_team.m_list_squad.p_Size();
		for (int t_idx=0,t_count=t_jsonArray.length();t_idx<t_count;t_idx=t_idx+1) {
			t_obj = ((c_JsonObject)(t_jsonArray.get(t_idx)));
			int t_id = t_obj.getInt2("id",0);
			
			//find player id equal
			t_personPlayer = null;
			// This is a linear search by id. t_personPlayer is set back to null after each
			// mismatch, so a null after the loop means the id was not found.
			for(int t_I=0;t_I<t_playerCount;t_I=t_I+1){
				t_personPlayer = t_matchTeam.m_team.m_list_squad.p_Get6(t_I);
				if(t_personPlayer.m_id==t_id){break;}
				t_personPlayer = null;
			}
			if(t_personPlayer==null){
				t_personPlayer = c_Person_Player.m_GeneratePlayerById(t_obj.getInt2("id",0), 9998,0);
			}
			
			// Every entry creates a new match player and appends it to the match team's squad.
			// Existing players are not looked up by selno as they are in the match chance.
			t_player = c_TMatchPlayer.m_CreatePlayer(t_matchTeam,t_personPlayer);
			t_player.m_x = t_obj.p_GetFloat2("x",(float)(0));
			t_player.m_y = t_obj.p_GetFloat2("y",(float)(0));
			
			t_player.m_pp.m_selno = t_obj.getInt2("selno",0);
			t_player.m_humanteam = t_matchTeam.m_humanteam;
			
			// Both movement stops default to false when their keys are omitted.
			t_player.m_stopAutoMovement = t_obj.p_GetBool("stopautorun",false);
			t_player.m_stopPlayerMovement = t_obj.p_GetBool("stopmovement",false);
			
			t_matchTeam.m_list_squad.p_Push105(t_player);
			
		}
		return true;
	}
	
	
}
