/*
 * Builds an animated league table screen. p_OnActive creates template gadgets into static fields,
 * m_AddEntry clones one per table row and fills its stats, badge, form, zone and movement markers
 * and animation variables, and p_Shelve nulls the templates again, so rows can only be added while
 * the screen is active. Static helpers set the tweak values that drive the animation and the
 * competition header, and m_Clear removes the rows.
 */
package uk.seltedor.nsfc;

class UIScreen_AnimatedLeague extends c_GScreen{
    public final UIScreen_AnimatedLeague m_UIScreen_AnimatedLeague_new(){
        super.m_GScreen_new();
        return this;
    }
    /**
     * Pool instance returned by p__Inst_Pool, while p__Inst_Fact builds a fresh screen on each
     * call.
     */
    static UIScreen_AnimatedLeague m__inst_pool;
    public static UIScreen_AnimatedLeague m__Inst_CreatePool(){
        return new UIScreen_AnimatedLeague().m_UIScreen_AnimatedLeague_new();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return UIScreen_AnimatedLeague.m__inst_pool;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new UIScreen_AnimatedLeague().m_UIScreen_AnimatedLeague_new();
    }
    static c_GGadget m_leagueEntry;
    
    static c_GGadget m_teamListHook;
    static c_GGadget m_teamEntry;
    static c_GGadget m_playerTeamEntry;
    static c_GGadget m_resultTemplate;
    static c_GGadget m_playerResultTemplate;
    
    @Override
    public final int p_OnActive(){
        // Every row template is created durable here and cloned per row in m_AddEntry, which needs
        // these fields set.
        UIScreen_AnimatedLeague.m_teamListHook=c_GGadget.m_CreateDurable3("TeamList",0,0);
        UIScreen_AnimatedLeague.m_teamEntry=c_GTemplate.createDurable3("TeamEntry",0,0);
        UIScreen_AnimatedLeague.m_playerTeamEntry=c_GTemplate.createDurable3("PlayerTeamEntry",0,0);
        UIScreen_AnimatedLeague.m_resultTemplate=c_GTemplate.createDurable3("FixturePlayed",0,0);
        UIScreen_AnimatedLeague.m_playerResultTemplate=c_GTemplate.createDurable3("PlayerFixturePlayed",0,0);
        UIScreen_AnimatedLeague.m_leagueEntry=c_GTemplate.createDurable3("LeagueTemplate",0,0);
        return 0;
    }
    
    @Override
    public final c_Instantiatable p_Clone(){
        return bb_std_lang.as(UIScreen_AnimatedLeague.class,super.p_Clone());
    }
    
    @Override
    public final int p_Shelve(){
        // Templates are nulled before the base shelve, so m_AddEntry needs p_OnActive again before
        // adding rows.
        UIScreen_AnimatedLeague.m_teamListHook=null;
        UIScreen_AnimatedLeague.m_teamEntry=null;
        UIScreen_AnimatedLeague.m_playerTeamEntry=null;
        UIScreen_AnimatedLeague.m_resultTemplate=null;
        UIScreen_AnimatedLeague.m_playerResultTemplate=null;
        UIScreen_AnimatedLeague.m_leagueEntry=null;
        super.p_Shelve();
        return 0;
    }
    
    public static void m_ResetAnimationTweaks(){
        // Both animation tweaks return to 0 here, unlike m_SetUpAnimationTweaks where exactly one
        // of them is 1.
        bb_generated.g_tAnimatedLeague_ShouldAnimate.m_value=0.0f;
        bb_generated.g_tAnimatedLeague_HasAnimatedOnce.m_value=0.0f;
    }
    
    public static void m_SetUpAnimationTweaks(boolean t_shouldAnimate){
        // The two tweaks are set as complements: true gives ShouldAnimate 1 and HasAnimatedOnce 0,
        // false gives 0 and 1.
        bb_generated.g_tAnimatedLeague_ShouldAnimate.m_value=(float)(t_shouldAnimate?1:0);
        bb_generated.g_tAnimatedLeague_HasAnimatedOnce.m_value=(float)(1-(t_shouldAnimate?1:0));
    }
    
    public static int m_Clear(){
        c_GGadget t_hook=UIScreen_AnimatedLeague.m_teamListHook;
        // Null before p_OnActive or after p_Shelve, when there are no rows to clear.
        if(t_hook!=null){
            t_hook.m_root.p_ClearChildren();
        }
        return 0;
    }
    
    public static void m_SetUpCompetitionInfo(c_TCompetition t_comp){
        bb_generated.g_tLeague_LeagueComboReadout.m_value=c_TextLTR.m_LTR(t_comp.m_tla);
        bb_generated.g_tLeague_LeagueType.m_value=(float)t_comp.getCompetitionType();
        bb_generated.g_tLeagueFixtures_CompName.m_value=t_comp.m_name;
        // A locale of 1 gives type 3 for compType 0, 1 and 4; otherwise 0 and 4 give 1 and 1 gives
        // 2. Any other compType leaves the previous CompetitionType value in place.
        int t_leagueDiff=t_comp.compType;
        if(t_leagueDiff==0){
            if(t_comp.locale==1){
                bb_generated.g_tLeague_CompetitionType.m_value=3.0f;
            }else{
                bb_generated.g_tLeague_CompetitionType.m_value=1.0f;
            }
        }else if(t_leagueDiff==1){
            if(t_comp.locale==1){
                bb_generated.g_tLeague_CompetitionType.m_value=3.0f;
            }else{
                bb_generated.g_tLeague_CompetitionType.m_value=2.0f;
            }
        }else if(t_leagueDiff==4){
            if(t_comp.locale==1){
                bb_generated.g_tLeague_CompetitionType.m_value=3.0f;
            }else{
                bb_generated.g_tLeague_CompetitionType.m_value=1.0f;
            }
        }
        c_GGadget t_g=c_GGadget.m_CreateDisposable3("CompetitionHeader",0,0);
        t_g.p_Var("prestige").p_Set18(t_comp.getCompetitionPrestige());
        int t_count=t_g.m_root.p_ChildCount();
        int t_i=0;
        // Each direct child of the header that has a doodad gets its PrestigeRearm key set to -1.
        while(t_i<t_count){
            c_Gel t_child=t_g.p_GetChild(t_i);
            if(t_child.m_doodad!=null){
                c_Doodad t_prestigeRearm=t_child.p_GetDoodad("PrestigeRearm");
                if(t_prestigeRearm!=null){
                    ((Rearmer)t_prestigeRearm).key=-1;
                }
            }
            t_i+=1;
        }
    }
    
    /**
     * t_i is the 1-based row position. The player's club gets the player template and is
     * highlighted and displaced; a non-empty t_new_position replaces the numeric position text.
     */
    public static int m_AddEntry(c_TTableData t_td,int t_i,c_TCompetition t_competition,int t_positionChange,int t_prevPlace,int t_stepDelay,String t_new_position){
    	int _t_type;
    	if ( t_td.m_teamid == bb_gamestate.g_player.m_clubid )
    	{
    		_t_type = 1;
    	}
    	else
    	{
    		_t_type = 0;
    	}
    	
    	c_GGadget t_gadg;
    	if ( _t_type!=0 )
    	{
    		t_gadg = UIScreen_AnimatedLeague.m_playerTeamEntry.p_CloneDisposable();
    	}
    	else
    	{
    		t_gadg = UIScreen_AnimatedLeague.m_teamEntry.p_CloneDisposable();
    	}
    	t_gadg.m_root.p_SetParent(UIScreen_AnimatedLeague.m_teamListHook.m_root);
    	if ( t_new_position.compareTo(bb_empty.g_emptyString) ==0)
    	{
    		t_gadg.p_CreateDisposableSubGadget("Pos",0,0).p_SetText( c_TextLTR.m_LTR2(t_i) );
    	}
    	else
    	{
    		t_gadg.p_CreateDisposableSubGadget("Pos",0,0).p_SetText( c_TextLTR.m_LTR ( t_new_position ) );
    	}
    	t_gadg.p_CreateDisposableSubGadget("Name",0,0).p_SetText( c_TextLTR.m_LTR( t_td.m_teamname ) );
    	t_gadg.p_CreateDisposableSubGadget("Played",0,0).p_SetText( c_TextLTR.m_LTR2(t_td.m_played ) );
    	t_gadg.p_CreateDisposableSubGadget("Won",0,0).p_SetText( c_TextLTR.m_LTR2(t_td.m_won ) );
    	t_gadg.p_CreateDisposableSubGadget("Drawn",0,0).p_SetText( c_TextLTR.m_LTR2(t_td.m_drawn ) );
    	t_gadg.p_CreateDisposableSubGadget("Lost",0,0).p_SetText( c_TextLTR.m_LTR2(t_td.m_lost ) );
    	t_gadg.p_CreateDisposableSubGadget("GoalsFor",0,0).p_SetText( c_TextLTR.m_LTR2(t_td.m_goalsf ) );
    	t_gadg.p_CreateDisposableSubGadget("GoalsAgainst",0,0).p_SetText( c_TextLTR.m_LTR2(t_td.m_goalsa ) );
    	// Goal difference is computed here from goals for minus goals against.
    	t_gadg.p_CreateDisposableSubGadget("GoalsDifference",0,0).p_SetText( c_TextLTR.m_LTR2(t_td.m_goalsf - t_td.m_goalsa ) );
    	t_gadg.p_CreateDisposableSubGadget("Points",0,0).p_SetText( c_TextLTR.m_LTR2(t_td.m_points ) );
    	
    	c_TClub t_team=c_TClub.m_SelectById(t_td.m_teamid,false);
    	c_UIScreen_Leagues.m_SetTeamForm(t_gadg,t_team.m_form);
    	c_BadgeController t_bc = new c_BadgeController().m_BadgeController_new("GameScreen","TeamBadge",t_gadg);
    	t_bc.p_GenerateBadge2(t_team);
    	
    	//append position to the gadget ref
    	t_gadg.m_root.m_ref=bb_gel.g_HashRef(bb_gel.g_UnHashRef(t_gadg.m_root.m_ref)+String.valueOf(t_i));
    	
    	
    	// Markers use t_i minus t_positionChange: for t_i 5 and a change of 2 this is 3. Place 1
    	// shows Top, otherwise the promotion then relegation checks apply, a zero result meaning
    	// the place is not in that zone.
    	int t_prestigeLevel = t_i-t_positionChange;
    	
    	if( 1==t_prestigeLevel )
    	{
    		t_gadg.p_CreateDisposableSubGadget("Top",0,0).p_Show();
    	}
    	else if(t_competition.isPromotionPlace(t_prestigeLevel)!=0)
    	{
    		t_gadg.p_CreateDisposableSubGadget("Promotion",0,0).p_Show();
    	}
    	else if(t_competition.isRelegationPlace(t_prestigeLevel)!=0)
    	{
    		t_gadg.p_CreateDisposableSubGadget("Relegation",0,0).p_Show();
    	}
    	
    	// Lower numbers are higher places, so a previous place of 4 against a computed place of 3
    	// shows MovedUp, and equal places show NotMoved.
    	if( t_prevPlace > t_prestigeLevel )
    	{
    		t_gadg.p_CreateDisposableSubGadget("MovedUp",0,0).p_Show();
    	}
    	else if(t_prevPlace < t_prestigeLevel )
    	{
    		t_gadg.p_CreateDisposableSubGadget("MovedDown",0,0).p_Show();
    	}
    	else
    	{
    		t_gadg.p_CreateDisposableSubGadget("NotMoved",0,0).p_Show();
    	}
    	
    	
    	(bb_std_lang.as(c_EX_VarFloat.class,t_gadg.p_Var("positionChange"))).m_value = (float)t_positionChange;
    	(bb_std_lang.as(c_EX_VarFloat.class,t_gadg.p_Var("stepDelay"))).m_value = (float)t_stepDelay;
    	
    	// Row 1 sits at 0 and row 3 at twice the entry spacing.
    	float t_targetY = bb_generated.g_tAnimatedLeague_EntrySpacing.p_Output()*(t_i-1);
    	(bb_std_lang.as(c_EX_VarFloat.class,t_gadg.p_Var("targetY"))).m_value = t_targetY;
    	
    	
    	if(_t_type!=0)
    	{
    		//highlight player row
    		(bb_std_lang.as(c_EX_VarFloat.class,t_gadg.p_Var("focusMe"))).m_value = 1.0f;
    		
    		// The player row is pushed right when it has a positive position change or the table
    		// has not animated once yet, and left otherwise.
    		if((t_positionChange > 0) || bb_generated.g_tAnimatedLeague_HasAnimatedOnce.p_Output() < 1.0f)
    		{
    			//displace to the right
    			(bb_std_lang.as(c_EX_VarFloat.class,t_gadg.p_Var("displacementX"))).m_value = bb_generated.g_tAnimatedLeague_PlayerDisplacementX.p_Output();
    		}
    		else
    		{
    			//displace to the left
    			(bb_std_lang.as(c_EX_VarFloat.class,t_gadg.p_Var("displacementX"))).m_value = -bb_generated.g_tAnimatedLeague_PlayerDisplacementX.p_Output();
    		}
    	}
    	else
    	{
    		(bb_std_lang.as(c_EX_VarFloat.class,t_gadg.p_Var("focusMe"))).m_value = 0.0f;
    	}
    	
    	(bb_std_lang.as(c_EX_VarFloat.class,t_gadg.p_Var("position"))).m_value = (float)t_i;
    	
    	
    	return 0;
    }
}
