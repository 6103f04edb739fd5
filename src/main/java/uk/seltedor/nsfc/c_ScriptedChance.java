/*
 * Holds one scripted scenario's JSON object and copies its named sections into live game state:
 * the ball's position and controller, game freezing and camera focus, touch-control overrides, and
 * training lines. Each TryParse method looks up one key in m_jsonRoot and returns false when that
 * lookup yields null. Otherwise it writes into the passed objects or static fields and returns
 * true. Subclasses supply the player parsing. m_jsonRoot must be set through m_ScriptedChance_new
 * before any TryParse call, because m_ScriptedChance_new2 leaves it null.
 */
package uk.seltedor.nsfc;

abstract class c_ScriptedChance {
	c_JsonObject m_jsonRoot = null;
	
	public final c_ScriptedChance m_ScriptedChance_new(c_JsonObject t_root) {
		this.m_jsonRoot = t_root;
		return this;
	}
	
	public final c_ScriptedChance m_ScriptedChance_new2() {
		return this;
	}
	
	public abstract boolean p_TryParsePlayers(c_TMatchTeam t_matchteam);
	public final boolean p_TryParseBall(c_TFootball t_ball) {
		c_JsonObject t_jsonObj = bb_std_lang.as(c_JsonObject.class,this.m_jsonRoot.p_Get14("ball",null));
		if(t_jsonObj==null){
			return false;
		}
		
		t_ball.m_x = t_jsonObj.p_GetFloat2("x", (float)(0));
		t_ball.m_y = t_jsonObj.p_GetFloat2("y", (float)(0));
		
		// The controlling team is chosen by "controllerhuman" and the player on that team by
		// "controllerselno". If both are omitted, this resolves to selection number 0 of the team
		// returned for false.
		t_ball.m_controlledby = c_TMatchTeam.m_GetTeam(t_jsonObj.p_GetBool("controllerhuman",false)).p_GetPlayerBySelNo(t_jsonObj.getInt2("controllerselno",0));
		return true;
	}
	public final boolean p_TryParseGameControls() {
		c_JsonObject t_jsonObj = bb_std_lang.as(c_JsonObject.class,this.m_jsonRoot.p_Get14("gamecontrols",null));
		if(t_jsonObj==null){
			return false;
		}
		// A gamecontrols object without a true "paused" always unfreezes, at rate 1.0f, so
		// including the section at all resets the freeze state.
		if(t_jsonObj.p_GetBool("paused",false)==true){
			c_MatchEngine.m_FreezeGameplay();
		}else{
			c_MatchEngine.m_UnFreezeGameplay(1.0f);
		}
		
		// The offset and focus are overwritten only when their key is present, so earlier values
		// survive otherwise. "desiredoffsety" defaults to 0 if only the x key is given.
		if(t_jsonObj.contains("desiredoffsetx")==true){c_MatchEngine.m_pdesiredOffset = c_TMyPoint.m_Create(t_jsonObj.p_GetFloat2("desiredoffsetx", (float)(0)),t_jsonObj.p_GetFloat2("desiredoffsety", (float)(0)));}
		if(t_jsonObj.contains("force_focusonplayer")==true){c_MatchEngine.m_pforceFocusOnPlayer = c_TMatchPlayer.m_GetPlayerById(t_jsonObj.getInt2("force_focusonplayer",0));}
		
		return true;
	}
	public final boolean p_TryParseTouchControls() {
		c_JsonObject t_jsonObj = bb_std_lang.as(c_JsonObject.class,this.m_jsonRoot.p_Get14("touchcontrols",null));
		if(t_jsonObj==null){
			return false;
		}
		// Unlike the spot and drag points below, these fields are reset on every call. A missing
		// key restores the default (-1 or false), so each scenario clears the overrides left by
		// the previous one.
		c_TMatchControl.m_force_taponplayer = t_jsonObj.getInt2("force_taponplayer",-1);
		c_TMatchControl.m_force_manualkick = t_jsonObj.p_GetBool("force_manualkick",false);
		
		if(t_jsonObj.contains("force_taponspotx")==true){c_TMatchControl.m_force_taponspot = c_TMyPoint.m_Create(t_jsonObj.p_GetFloat2("force_taponspotx", (float)(0)),t_jsonObj.p_GetFloat2("force_taponspoty", (float)(0)));}
		if(t_jsonObj.contains("force_dragtopointx")==true){c_TMatchControl.m_force_dragtopoint = c_TMyPoint.m_Create(t_jsonObj.p_GetFloat2("force_dragtopointx", (float)(0)),t_jsonObj.p_GetFloat2("force_dragtopointy", (float)(0)));}
		
		c_TMatchControl.m_disable_drag = t_jsonObj.p_GetBool("disable_drag",false);
		c_TMatchControl.m_disable_dribbling = t_jsonObj.p_GetBool("disable_dribbling",false);
		c_TMatchControl.m_disable_manualkicks = t_jsonObj.p_GetBool("disable_manualkicks",false);
		c_TMatchControl.m_disable_taponplayer = t_jsonObj.p_GetBool("disable_taponplayer",false);
		c_TMatchControl.m_disable_taponspot = t_jsonObj.p_GetBool("disable_taponspot",false);
		c_TMatchControl.m_disable_camerarotate = t_jsonObj.p_GetBool("disable_camerarotate",false);
		c_TMatchControl.m_disable_camerazoom = t_jsonObj.p_GetBool("disable_camerazoom",false);
		
		return true;
	}
	public final boolean p_TryParseTrainingLines(c_GGadget t_hook,String t_shell) {
		c_JsonArray t_jsonArray = bb_std_lang.as(c_JsonArray.class,this.m_jsonRoot.p_Get14("traininglines",null));
		if(t_jsonArray==null){
			return false;
		}
		c_JsonObject t_obj;
		// Each array element must be a JSON object because of the cast. Each one creates one
		// training line on t_hook and t_shell, with missing coordinates read as 0 and "fail" as
		// false.
		for(int t_i=0,t_count=t_jsonArray.length();t_i<t_count;t_i = t_i + 1){
			t_obj = (c_JsonObject)t_jsonArray.get(t_i);
			c_ATrainingLine.m_Create(t_hook,t_shell,t_obj.p_GetFloat2("startx", (float)(0)),t_obj.p_GetFloat2("starty", (float)(0)),t_obj.p_GetFloat2("endx", (float)(0)),t_obj.p_GetFloat2("endy", (float)(0)),t_obj.p_GetBool("fail",false));
		}
		return true;
	}
}
