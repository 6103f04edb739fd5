/*
 * Shows a squad as rows under a hook gadget in a UI shell, with the view and sort choices held in
 * tweak values under a category name. p_Init5 fetches the tweaks, creates the hook and calls
 * updateTable, which sorts m_squad by the saved key, clears the old rows and rebuilds one row for
 * each player that passes p_CorrectFilter. Each row comes from the entry class for the current
 * view, and its id is m_hookId plus the player's index in m_squad. The p_Update methods find a row
 * again by that id and refill it in place. Subclasses supply the entry templates and may narrow
 * the filter.
 */
package uk.seltedor.nsfc;

abstract class c_BaseSquadListController extends Object
{
	/**
	 * Each tweak keeps its setting as a float: the view (1 to 4), a sort code, a reversed flag (0
	 * or 1) and an extra-views flag.
	 */
	c_TweakValueFloat m_twk_View=null;
	c_TweakValueFloat m_twk_SortType=null;
	c_TweakValueFloat m_twk_SortReversed=null;
	c_TweakValueFloat m_twk_ExtraViews=null;
	/**
	 * Holds every player and is sorted in place on each rebuild.
	 */
	c_ArrayList10 m_squad=null;
	/**
	 * Holds only the players that passed the filter, in display order; it is the list handed to
	 * the profile screen.
	 */
	c_ArrayList10 m_filteredSquad=null;
	String m_shell=bb_empty.g_emptyString;
	c_GGadget m_listHook=null;
	/**
	 * Prefix of every row id, so rows made by p_AddEntry can later be found by p_UpdateEntry.
	 */
	String m_hookId=bb_empty.g_emptyString;
	public final c_BaseSquadListController m_BaseSquadListController_new(){
		return this;
	}
	public c_GGadget p_AddConcernsEntry(c_Person_Player t_person,int t_index){
		c_ISquadListEntry t_entry=(new c_BaseSquadListEntryConcerns()).m_BaseSquadListEntryConcerns_new(t_person);
		return p_AddEntry(t_entry,t_index);
	}
	/**
	 * Clones the entry's template, tags it with the hashed id m_hookId + index (hook "Squad",
	 * index 3 gives "Squad3") and appends it to the hook.
	 */
	public c_GGadget p_AddEntry(c_ISquadListEntry t_entry,int t_index){
		c_GGadget t_gad=t_entry.p_Create();
		t_gad.m_root.m_ref=bb_gel.g_HashRef(m_hookId+String.valueOf(t_index));
		// Puts the m_squad index into the row's click message so a click can be traced back to
		// that player through p_OnRowClicked.
		if(t_gad.m_root.m_doodad!=null){
			c_Message t_msgd=bb_std_lang.as(c_Message.class,t_gad.p_GetElementDoodadByRef(0,"ClickMessage"));
			if(t_msgd!=null){
				t_msgd.p_SetParam(String.valueOf(t_index));
			}
		}
		m_listHook.m_root.p_AddLocalChild(t_gad.m_root);
		return t_gad;
	}
	// Views: 1 = general, 2 = stats, 3 = skills, 4 = concerns
	public final c_GGadget p_AddEntryBasedOnView(int t_v,c_Person_Player t_p,int t_i){
		c_GGadget t_entryRow=null;
		if(t_v==1){
			t_entryRow=p_AddGeneralEntry(t_p,t_i);
		}else{
			if(t_v==2){
				t_entryRow=p_AddStatsEntry(t_p,t_i);
			}else{
				if(t_v==3){
					t_entryRow=p_AddSkillsEntry(t_p,t_i);
				}else{
					if(t_v==4){
						t_entryRow=p_AddConcernsEntry(t_p,t_i);
					}
				}
			}
		}
		return t_entryRow;
	}
	public c_GGadget p_AddGeneralEntry(c_Person_Player t_person,int t_index){
		c_ISquadListEntry t_entry=(new c_BaseSquadListEntryGeneral()).m_BaseSquadListEntryGeneral_new(t_person);
		return p_AddEntry(t_entry,t_index);
	}
	public c_GGadget p_AddSkillsEntry(c_Person_Player t_person,int t_index){
		c_ISquadListEntry t_entry=(new c_BaseSquadListEntrySkills()).m_BaseSquadListEntrySkills_new(t_person);
		return p_AddEntry(t_entry,t_index);
	}
	public c_GGadget p_AddStatsEntry(c_Person_Player t_person,int t_index){
		c_ISquadListEntry t_entry=(new c_BaseSquadListEntryStats()).m_BaseSquadListEntryStats_new(t_person);
		return p_AddEntry(t_entry,t_index);
	}
	/**
	 * Both are cleared together because p_UpdateEntries appends to m_filteredSquad; clearing only
	 * the rows would leave the old players in it.
	 */
	public final void p_Clear(){
		m_listHook.m_root.p_ClearChildren();
		m_filteredSquad.p_Clear();
	}
	/**
	 * Accepts every position; a subclass overrides this to hide some players.
	 */
	public boolean p_CorrectFilter(int t_pos){
		return true;
	}
	/**
	 * The tweaks must be fetched first, because the lines below write to them.
	 */
	public void p_Init5(String t_cat,c_ArrayList10 t_squad,String t_id,boolean t_resetTweaks,
		String t_shell){
		p_InitTweaks(t_cat);
		// The list is held by reference, so sorting in updateTable also reorders the caller's
		// list.
		m_squad=t_squad;
		m_filteredSquad=(new c_ArrayList10()).m_ArrayList_new();
		m_shell=t_shell;
		m_listHook=c_GGadget.m_CreateDurable2(t_shell,t_id,0,0);
		m_hookId=t_id;
		m_twk_ExtraViews.m_value=0.0f;
		// Extra views are enabled only when facility 9 is above level 1, and are turned off
		// otherwise.
		if(bb_gamestate.g_player.m_facilities[9]>1){
			m_twk_ExtraViews.m_value=1.0f;
		}
		// Restarts the shared slot counter, so this list's face slots are numbered from 0.
		c_BaseSquadListEntryCommon.m_id=0;
		if(t_resetTweaks){
			p_ResetTweaks();
		}
		// Separators are requested only when the sort code is 25, the default that p_ResetSorting
		// restores.
		updateTable(m_twk_SortType.m_value==25.0f);
	}
	public void p_InitTweaks(String t_cat){
		m_twk_View=c_TweakValueFloat.m_Get(t_cat,"ViewSelected");
		m_twk_SortType=c_TweakValueFloat.m_Get(t_cat,"SortingBy");
		m_twk_SortReversed=c_TweakValueFloat.m_Get(t_cat,"SortingReversed");
		m_twk_ExtraViews=c_TweakValueFloat.m_Get(t_cat,"ExtraViewsAvailable");
	}
	/**
	 * True for sort codes 25, 2, 6, 50 and 51; p_OnChangeView keeps these across a view change and
	 * resets any other code to the default.
	 */
	public final boolean p_IsSortingByCommonVariables(){
		if(m_twk_SortType.m_value==25.0f){
			return true;
		}
		if(m_twk_SortType.m_value==2.0f){
			return true;
		}
		if(m_twk_SortType.m_value==6.0f){
			return true;
		}
		if(m_twk_SortType.m_value==50.0f){
			return true;
		}
		if(m_twk_SortType.m_value==51.0f){
			return true;
		}
		return false;
	}
	public final void p_OnChangeView(int t_view,boolean t_updateTweaks){
		if(t_updateTweaks){
			m_twk_View.m_value=(float)t_view;
		}
		if(!p_IsSortingByCommonVariables()){
			p_ResetSorting();
		}
		updateTable(true);
	}
	public final void p_OnComboFilter(){
		updateTable(true);
	}
	/**
	 * t_row is an index into m_squad, as set in the click message; a negative value opens nothing
	 * and returns null.
	 */
	public c_Person_Player p_OnRowClicked(int t_row,boolean t_updateSorting,String t_retscreen){
		if(t_row<0){
			return null;
		}
		c_Person_Player t_p=m_squad.p_Get6(t_row);
		ProfilePlayerScreen.setUpScreen(t_p,m_filteredSquad,t_retscreen,null,
			bb_empty.g_emptyString,true);
		return t_p;
	}
	/**
	 * A new column takes t_reverseFirst as its direction. For example, type 2 with reversed 0,
	 * sorted again by 2, gives reversed 1; sorting by 6 with t_reverseFirst 1 then gives type 6,
	 * reversed 1. With t_updateSortingArrows false, the table is only rebuilt.
	 */
	public final void p_OnSortBy(int t_type,boolean t_updateSortingArrows,int t_reverseFirst){
		if(t_updateSortingArrows){
			// Sorting again by the same column flips the direction
			if((float)t_type==m_twk_SortType.m_value){
				m_twk_SortReversed.m_value=1.0f-m_twk_SortReversed.m_value;
			}else{
				m_twk_SortType.m_value=(float)t_type;
				m_twk_SortReversed.m_value=(float)t_reverseFirst;
			}
		}
		updateTable(m_twk_SortType.m_value==25.0f);
	}
	public final void p_OnSortBySkill(int t_type,boolean t_updateSortingArrows,int t_reverseFirst){
		// Does nothing unless facility 6 is built and not locked; otherwise it always updates the
		// sort arrows.
		if(bb_gamestate.g_player.m_facilities[6]<1 || bb_gamestate.g_player.p_LockedFromConstruction(6)){
			return;
		}
		p_OnSortBy(t_type,true,t_reverseFirst);
	}
	public void p_ResetSorting(){
		m_twk_SortType.m_value=25.0f;
		m_twk_SortReversed.m_value=0.0f;
	}
	public void p_ResetTweaks(){
		m_twk_View.m_value=1.0f;
		p_ResetSorting();
	}
	public abstract void p_SetEntryTemplates();
	public c_GGadget p_UpdateConcernsEntry(c_Person_Player t_person,int t_index){
		c_ISquadListEntry t_entry=(new c_BaseSquadListEntryConcerns()).m_BaseSquadListEntryConcerns_new(t_person);
		return p_UpdateEntry(t_entry,t_index);
	}
	/**
	 * The templates must be set before any entry clones them. Rows keep their m_squad index, so a
	 * filtered-out player leaves a gap in the ids: if player 1 is skipped, the ids end in 0 and 2.
	 */
	public void p_UpdateEntries(int t_view,boolean t_addSeparators){
		p_SetEntryTemplates();
		for(int t_i=0;t_i<m_squad.p_Size();t_i=t_i+1){
			c_Person_Player t_p=m_squad.p_Get6(t_i);
			if(!p_CorrectFilter(t_p.m_position)){
				continue;
			}
			m_filteredSquad.p_Add21(t_p);
			p_AddEntryBasedOnView(t_view,t_p,t_i);
		}
	}
	/**
	 * Looks up the existing row by the id p_AddEntry gave it and refills it; returns null if no
	 * such row was built.
	 */
	public final c_GGadget p_UpdateEntry(c_ISquadListEntry t_entry,int t_index){
		String t_id=m_hookId+String.valueOf(t_index);
		c_GGadget t_gad=m_listHook.p_CreateDisposableSubGadget(t_id,0,0);
		if(t_gad==null){
			return null;
		}
		t_entry.p_UpdateRow(t_gad);
		return t_gad;
	}
	/**
	 * t_index is a position in m_squad; the result is null when the view is not 1 to 4.
	 */
	public c_GGadget p_UpdateEntryByIndex(int t_index){
		c_GGadget t_gad=null;
		c_Person_Player t_p=m_squad.p_Get6(t_index);
		float t_view=m_twk_View.p_Output();
		if(t_view==1.0f){
			t_gad=p_UpdateGeneralEntry(t_p,t_index);
		}else{
			if(t_view==2.0f){
				t_gad=p_UpdateStatsEntry(t_p,t_index);
			}else{
				if(t_view==3.0f){
					t_gad=p_UpdateSkillsEntry(t_p,t_index);
				}else{
					if(t_view==4.0f){
						t_gad=p_UpdateConcernsEntry(t_p,t_index);
					}
				}
			}
		}
		return t_gad;
	}
	public c_GGadget p_UpdateEntryByPlayerId(int t_id){
		// Linear search by player id. It uses the m_squad index so the row id matches the one
		// given in p_AddEntry, and returns null when no player has that id.
		for(int t_i=0;t_i<m_squad.p_Size();t_i=t_i+1){
			c_Person_Player t_p=m_squad.p_Get6(t_i);
			if(t_p.m_id==t_id){
				c_GGadget t_gad=null;
				float t_v=m_twk_View.p_Output();
				if(t_v==1.0f){
					t_gad=p_UpdateGeneralEntry(t_p,t_i);
				}else{
					if(t_v==2.0f){
						t_gad=p_UpdateStatsEntry(t_p,t_i);
					}else{
						if(t_v==3.0f){
							t_gad=p_UpdateSkillsEntry(t_p,t_i);
						}else{
							if(t_v==4.0f){
								t_gad=p_UpdateConcernsEntry(t_p,t_i);
							}
						}
					}
				}
				return t_gad;
			}
		}
		return null;
	}
	public c_GGadget p_UpdateGeneralEntry(c_Person_Player t_person,int t_index){
		c_ISquadListEntry t_entry=(new c_BaseSquadListEntryGeneral()).m_BaseSquadListEntryGeneral_new(t_person);
		return p_UpdateEntry(t_entry,t_index);
	}
	public c_GGadget p_UpdateSkillsEntry(c_Person_Player t_person,int t_index){
		c_ISquadListEntry t_entry=(new c_BaseSquadListEntrySkills()).m_BaseSquadListEntrySkills_new(t_person);
		return p_UpdateEntry(t_entry,t_index);
	}
	public c_GGadget p_UpdateStatsEntry(c_Person_Player t_person,int t_index){
		c_ISquadListEntry t_entry=(new c_BaseSquadListEntryStats()).m_BaseSquadListEntryStats_new(t_person);
		return p_UpdateEntry(t_entry,t_index);
	}
	public void updateTable(boolean t_addSeparators){
		// Sets the shared static sort key on c_Person_Player from the tweak, then sorts m_squad in
		// place, reversed when the flag is exactly 1.
		c_Person_Player.m_sortby=(int)m_twk_SortType.p_Output();
		m_squad.p_Sort2(m_twk_SortReversed.p_Output()==1.0f,null);
		p_Clear();
		p_UpdateEntries((int)m_twk_View.p_Output(),t_addSeparators);
		// Layout is skipped when no row was added.
		if(m_listHook.m_root.m_child!=null){
			c_VerticalList t_vl=bb_std_lang.as(c_VerticalList.class,m_listHook.p_GetElementDoodadByRef
				(0,"Offset"));
			if(t_vl!=null){
				t_vl.p_OffsetChildren(m_listHook.m_root);
			}
		}
	}
}
