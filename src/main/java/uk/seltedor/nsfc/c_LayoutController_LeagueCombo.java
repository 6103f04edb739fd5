/*
 * Fills a drop-down list of competitions split into league, cup and continental groups. p_SetUp4
 * (or p_PopulateCombo) must run first: it creates the entry template, the three group hooks and
 * their icons, and zeroes the counters. Each p_AddLeague, p_AddCup or p_AddContinental call then
 * clones one entry into its group and counts it. p_Finished must run after the last add: it lays
 * out each group, shows a group's icon only when the group holds entries, and sizes the combo from
 * the largest group.
 */
package uk.seltedor.nsfc;

class c_LayoutController_LeagueCombo extends c_ComboController{
	
	/**
	 * Path of the toggle button; p_HitGadget reacts only to an exact string match with this value
	 * and ignores every other click.
	 */
	static String m_s_btn_ToggleCombo;
	
	c_GGadget m_itemTemplate=null;
	c_GGadget m_leagueHook=null;
	c_GGadget m_cupHook=null;
	c_GGadget m_continentalHook=null;
	c_GGadget m_leagueCompIcon=null;
	c_GGadget m_cupCompIcon=null;
	c_GGadget m_contCupCompIcon=null;

	int m_leagueCount=0;
	int m_cupCount=0;
	int m_continentalCount=0;


	public final c_LayoutController_LeagueCombo m_LayoutController_LeagueCombo_new(){
		super.initComboController();
		return this;
	}

	/**
	 * Clones the entry template, shows the competition name left-to-right and stores the
	 * competition id in the entry's "id" var. The "Participant" marker is shown only when the
	 * player's club is in the competition. The entry is not parented here, so each caller attaches
	 * it to its own group hook and bumps that group's counter.
	 */
	public final c_GGadget p_AddCompetition(c_TCompetition t_comp){
		c_GGadget t_doodad=m_itemTemplate.p_CloneDisposable();
		t_doodad.p_SetElementText(1,c_TextLTR.m_LTR(t_comp.m_name));
		t_doodad.p_Var("id").p_Set18(t_comp.id);
		
		if(t_comp.containsTeam(bb_gamestate.g_player.m_clubid)){
			c_GGadget t_subGadget=t_doodad.p_CreateDisposableSubGadget("Participant", 0, 0);
			t_subGadget.p_Show();
		}
		return t_doodad;
	}

	public final void p_AddContinental(c_TCompetition t_comp){
		c_GGadget t_doodad=p_AddCompetition(t_comp);
		t_doodad.p_SetParent2(m_continentalHook);
		m_continentalCount+=1;
	}

	public final void p_AddCup(c_TCompetition t_comp){
		c_GGadget t_doodad=p_AddCompetition(t_comp);
		t_doodad.p_SetParent2(m_cupHook);
		m_cupCount+=1;
	}

	public final void p_AddLeague(c_TCompetition t_comp){
		c_GGadget t_doodad=p_AddCompetition(t_comp);
		t_doodad.p_SetParent2(m_leagueHook);
		m_leagueCount+=1;
	}

	public final void p_Finished(){
		c_ChildrenOffset t_leagueOffset=bb_std_lang.as(c_ChildrenOffset.class, m_leagueHook.p_GetElementDoodadByRef(0, "ChildrenOffset"));
		t_leagueOffset.p_Update4(m_leagueHook.m_root);

		c_ChildrenOffset t_cupOffset=bb_std_lang.as(c_ChildrenOffset.class, m_cupHook.p_GetElementDoodadByRef(0, "ChildrenOffset"));
		t_cupOffset.p_Update4(m_cupHook.m_root);

		c_ChildrenOffset t_continentalOffset=bb_std_lang.as(c_ChildrenOffset.class, m_continentalHook.p_GetElementDoodadByRef(0, "ChildrenOffset"));
		t_continentalOffset.p_Update4(m_continentalHook.m_root);

		// A group with no entries hides its icon, and a group with at least one shows it, so the
		// icons always reflect the current counts.
		if(m_leagueCount<1){
			m_leagueCompIcon.p_Hide();
		}else{
			m_leagueCompIcon.p_Show();
		}
		if(m_cupCount<1){
			m_cupCompIcon.p_Hide();
		}else{
			m_cupCompIcon.p_Show();
		}
		if(m_continentalCount<1){
			m_contCupCompIcon.p_Hide();
		}else{
			m_contCupCompIcon.p_Show();
		}
		// The largest of the three counts sizes the combo, e.g. 5 leagues, 3 cups and 1
		// continental gives a highest count of 5.
		p_SetHighestCount(bb_math2.g_Max(bb_math2.g_Max(m_leagueCount, m_cupCount), m_continentalCount));
	}

	public void p_HitGadget(String t_contextGadgetPath,String t_clickData){
		if(t_contextGadgetPath.compareTo(m_s_btn_ToggleCombo)==0){
			onButtonCombo();
		}
	}

	@Override
	public final void p_PopulateCombo(String t_cLayout,String t_cGadget){
		super.p_PopulateCombo(t_cLayout,t_cGadget);
		
		m_itemTemplate=c_GTemplate.createDurable2(t_cLayout,"CompetitionTemplate", 0, 0);
		m_leagueHook=m_comboGadg.p_CreateDurableSubGadget("LeagueCompetition", 0, 0);
		m_cupHook=m_comboGadg.p_CreateDurableSubGadget("CupCompetition", 0, 0);
		m_continentalHook=m_comboGadg.p_CreateDurableSubGadget("ContinentalCompetition", 0, 0);
		m_leagueCompIcon=m_comboGadg.p_CreateDurableSubGadget("LeagueCompIcon", 0, 0);
		m_cupCompIcon=m_comboGadg.p_CreateDurableSubGadget("CupCompIcon", 0, 0);
		m_contCupCompIcon=m_comboGadg.p_CreateDurableSubGadget("ContCupCompIcon", 0, 0);
		
		// Counters restart at zero each time the combo is populated, so counts from an earlier
		// fill do not carry into p_Finished.
		m_leagueCount=0;
		m_cupCount=0;
		m_continentalCount=0;
	}

	/**
	 * Stores the count plus 1.5 in the combo's "count" var as a float, so a highest count of 5
	 * becomes 6.5.
	 */
	public final void p_SetHighestCount(int t_count){
		m_comboGadg.p_Var("count").p_Set9(t_count+1.5F);
	}

	@Override
	public final void p_SetUp4(String t_contextGadgetPath){
		super.p_SetUp4("Combo");
		p_PopulateCombo("GameScreen","LeagueComboRoot");
	}

}
