/*
 * Builds a paged list of search results for players. updateTable resets the paging state, sorts
 * m_squad by the sort tweaks, clears the list, and filters players through IsValidPlayer into
 * m_filteredSquad. It then lays out the first page, and AddNextEntries raises the row limit to
 * append more rows below. Rows stack downward from m_entryY, and the negative total height goes to
 * the scroll-cap tweak. Row clicks and per-row refreshes index into m_filteredSquad, while the
 * stats and concerns views only print a message and return null.
 */
package uk.seltedor.nsfc;

class c_SearchSquadListController extends c_BaseSquadListController
{
	String m_faceId=bb_empty.g_emptyString;
	/**
	 * m_entryY is the top of the next row, m_entryCount is how many filtered players have been
	 * processed, and m_entryLimit is how many may be; updateTable zeroes all three.
	 */
	float m_entryY=0.0f;
	int m_entryCount=0;
	int m_entryLimit=0;
	c_TweakValueFloat m_twk_ScrollCap=null;
	public final c_SearchSquadListController m_SearchSquadListController_new(String t_faceId,c_TweakValueFloat t_twk_ScrollCap)
	{
		super.m_BaseSquadListController_new();
		m_faceId=t_faceId;
		m_twk_ScrollCap=t_twk_ScrollCap;
		return this;
	}
	public final c_SearchSquadListController m_SearchSquadListController_new2()
	{
		super.m_BaseSquadListController_new();
		return this;
	}
	public final c_GGadget p_AddConcernsEntry(c_Person_Player t_person,int t_index)
	{
		bb_std_lang.print("CONCERNS ENTRY NOT SET UP FOR SEARCH");
		return null;
	}
	public final c_GGadget p_AddEntry(c_ISquadListEntry t_entry,int t_index)
	{
		return super.p_AddEntry(t_entry,t_index);
	}
	public final c_GGadget p_AddGeneralEntry(c_Person_Player t_person,int t_index)
	{
		c_SearchSquadListEntryGeneral t_entry=(new c_SearchSquadListEntryGeneral()).m_SearchSquadListEntryGeneral_new(t_person,false);
		c_GGadget t_g=p_AddEntry(t_entry,t_index);
		t_entry.p_SetUpShortlistedMessage(t_g,t_index);
		return t_g;
	}
	/**
	 * UpdateEntries continues from the current count and y position, so rows already built stay
	 * and the new ones are appended below them.
	 */
	public final void p_AddNextEntries(boolean t_separators)
	{
		m_entryLimit+=bb_generated.g_tSearch_ListLoadAmount.p_Output();
		p_UpdateEntries((int)m_twk_View.p_Output(),t_separators);
	}
	public final c_GGadget p_AddSkillsEntry(c_Person_Player t_person,int t_index)
	{
		c_SearchSquadListEntrySkills t_entry=(new c_SearchSquadListEntrySkills()).m_SearchSquadListEntrySkills_new(t_person,false);
		c_GGadget t_g=p_AddEntry(t_entry,t_index);
		t_entry.p_SetUpShortlistedMessage(t_g,t_index);
		return t_g;
	}
	public final c_GGadget p_AddStatsEntry(c_Person_Player t_person,int t_index)
	{
		bb_std_lang.print("STATS ENTRY NOT SET UP FOR SEARCH");
		return null;
	}
	/**
	 * The combo tweaks hold -1 for no selection, which leaves that filter off. Any other age or
	 * value index must lie within the static m_ageRanges or m_valueRanges arrays, which must be
	 * filled beforehand.
	 */
	public final void p_FindValidEntries()
	{
		m_filteredSquad.p_Clear();
		int t_leftSideFilter=(int)bb_generated.g_tSearch_FilterLeft.p_Output();
		int t_centreSideFilter=(int)bb_generated.g_tSearch_FilterCentre.p_Output();
		int t_rightSideFilter=(int)bb_generated.g_tSearch_FilterRight.p_Output();
		int t_ageIndex=(int)bb_generated.g_tSearch_AgeComboSelected.p_Output();
		int t_ratingIndex=(int)bb_generated.g_tSearch_RatingComboSelected.p_Output();
		int t_valueIndex=(int)bb_generated.g_tSearch_ValueComboSelected.p_Output();
		boolean t_abilityFilter=bb_generated.g_tSearch_FilterTrait.p_Output()==1.0f;
		boolean t_transferNegotiableFilter=bb_generated.g_tSearch_FilterInterested.p_Output()==1.0f;
		c_Pair t_ageValid=null;
		c_Pair t_valueValid=null;
		if(t_ageIndex>=0){
			t_ageValid=m_ageRanges[t_ageIndex];
		}
		if(t_valueIndex>=0){
			t_valueValid=m_valueRanges[t_valueIndex];
		}
		int t_size=m_squad.p_Size();
		for(int t_i=0;t_i<t_size;t_i=t_i+1){
			c_Person_Player t_q=m_squad.p_Get6(t_i);
			c_Person_Player t_p=t_q;
			if(p_IsValidPlayer(t_p,t_leftSideFilter,t_centreSideFilter,t_rightSideFilter,t_ageValid,t_ratingIndex,t_valueValid,t_abilityFilter,t_transferNegotiableFilter)){
				m_filteredSquad.p_Add21(t_p);
			}
		}
	}
	public final int p_GetValidEntriesCount()
	{
		return m_filteredSquad.p_Size();
	}
	public final void p_Init5(String t_category,c_ArrayList10 t_squad,String t_hook,boolean t_resetTweaks,String t_screenShell)
	{
		super.p_Init5(t_category,t_squad,t_hook,t_resetTweaks,t_screenShell);
	}
	public final void p_InitTweaks(String t_category)
	{
		m_twk_View=c_TweakValueFloat.m_Get(t_category,"ViewComboSelected");
		m_twk_SortType=c_TweakValueFloat.m_Get(t_category,"SortingBy");
		m_twk_SortReversed=c_TweakValueFloat.m_Get(t_category,"SortingReversed");
		m_twk_ExtraViews=c_TweakValueFloat.m_Get(t_category,"ExtraViewsAvailable");
	}
	/**
	 * Goalkeepers fail only when the left or right filter is set. For other players, each
	 * combination of side filters maps to one SideOk code: all three give 6, left and centre 4,
	 * centre and right 5, left and right 3, and a single side 0, 1 or 2.
	 */
	public final boolean p_IsValidPlayer(c_Person_Player t_p,int t_leftSideFilter,int t_centreSideFilter,int t_rightSideFilter,c_Pair t_agePair,int t_ratingFilter,c_Pair t_valuePair,boolean t_traitOnly,boolean t_interestedOnly)
	{
		if(t_p.p_IsAGoalKeeper()){
			if(t_leftSideFilter!=0 || t_rightSideFilter!=0){
				return false;
			}
		}else{
			if(t_leftSideFilter!=0 || t_centreSideFilter!=0 || t_rightSideFilter!=0){
				if(t_leftSideFilter==1 && t_centreSideFilter==1 && t_rightSideFilter==1){
					if(!t_p.p_SideOk(6)){
						return false;
					}
				}else{
					if(t_leftSideFilter==1 && t_centreSideFilter==1 && t_rightSideFilter==0){
						if(!t_p.p_SideOk(4)){
							return false;
						}
					}else{
						if(t_leftSideFilter==0 && t_centreSideFilter==1 && t_rightSideFilter==1){
							if(!t_p.p_SideOk(5)){
								return false;
							}
						}else{
							if(t_leftSideFilter==1 && t_centreSideFilter==0 && t_rightSideFilter==1){
								if(!t_p.p_SideOk(3)){
									return false;
								}
							}else{
								if(t_leftSideFilter==1){
									if(!t_p.p_SideOk(0)){
										return false;
									}
								}else{
									if(t_centreSideFilter==1){
										if(!t_p.p_SideOk(1)){
											return false;
										}
									}else{
										if(t_rightSideFilter==1){
											if(!t_p.p_SideOk(2)){
												return false;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		int t_age=t_p.p_GetAge();
		int t_value=t_p.p_GetStartingPrice();
		if(t_p.p_Retiring()){
			return false;
		}
		// A negative upper bound leaves the range open: with pair (30, -1), age 35 passes and age
		// 29 fails. The value range below follows the same rule.
		if(t_agePair!=null && (t_age<t_agePair.m_item1 || (t_age>t_agePair.m_item2 && t_agePair.m_item2>=0))){
			return false;
		}
		// The rating filter must match the card colour id exactly.
		if(t_ratingFilter>=0){
			if(t_p.p_GetCardColourId()!=t_ratingFilter){
				return false;
			}
		}
		if(t_valuePair!=null && (t_value<t_valuePair.m_item1 || (t_value>t_valuePair.m_item2 && t_valuePair.m_item2>=0))){
			return false;
		}
		if(t_traitOnly && t_p.p_GetTrait(true)==0){
			return false;
		}
		// Interested-only requires the player to be willing both to transfer and to negotiate.
		if(t_interestedOnly && (!t_p.p_IsWillingToTransfer(false,false) || !t_p.p_IsWillingToNegotiate(false,false))){
			return false;
		}
		return true;
	}
	/**
	 * A negative index yields null. Otherwise the index must lie within m_filteredSquad, and the
	 * profile screen receives the whole filtered list along with the chosen player.
	 */
	public final c_Person_Player p_OnRowClicked(int t_index,boolean t_updateTweaks,String t_returnscreen)
	{
		if(t_index<0){
			return null;
		}
		c_Person_Player t_tp=m_filteredSquad.p_Get6(t_index);
		ProfilePlayerScreen.setUpScreen(t_tp,m_filteredSquad,t_returnscreen,null,bb_empty.g_emptyString,false);
		return t_tp;
	}
	public final void p_ResetSorting()
	{
		m_twk_SortType.m_value=6.0f;
		m_twk_SortReversed.m_value=1.0f;
	}
	/**
	 * All filters reset to off except interested-only, which defaults to on; combo tweaks set to
	 * -1 mean no selection. The base reset runs last.
	 */
	public final void p_ResetTweaks()
	{
		bb_generated.g_tSearch_FilterLeft.m_value=0.0f;
		bb_generated.g_tSearch_FilterCentre.m_value=0.0f;
		bb_generated.g_tSearch_FilterRight.m_value=0.0f;
		bb_generated.g_tSearch_FilterTrait.m_value=0.0f;
		bb_generated.g_tSearch_FilterInterested.m_value=1.0f;
		bb_generated.g_tSearch_PositionComboSelected.m_value=-1.0f;
		bb_generated.g_tSearch_AgeComboSelected.m_value=-1.0f;
		bb_generated.g_tSearch_RatingComboSelected.m_value=-1.0f;
		bb_generated.g_tSearch_ValueComboSelected.m_value=-1.0f;
		super.p_ResetTweaks();
	}
	/**
	 * Templates live in static fields shared by every entry, so they are rebuilt from this
	 * controller's shell before each layout pass.
	 */
	public final void p_SetEntryTemplates()
	{
		c_BaseSquadListEntryCommon.m_shell=m_shell;
		c_BaseSquadListEntryGeneral.m_template=c_GTemplate.createDurable2(m_shell,"RowViewGeneral",0,0);
		c_BaseSquadListEntrySkills.m_template=c_GTemplate.createDurable2(m_shell,"RowViewSkills",0,0);
		c_BaseSquadListEntrySeparator.m_template=c_GTemplate.createDurable2(m_shell,"RowSeparator",0,0);
	}
	public final c_GGadget p_UpdateConcernsEntry(c_Person_Player t_person,int t_index)
	{
		bb_std_lang.print("CONCERNS ENTRY NOT SET UP FOR SEARCH");
		return null;
	}
	public final void p_UpdateEntries(int t_view,boolean t_separators)
	{
		p_SetEntryTemplates();
		int t_size=m_filteredSquad.p_Size();
		float t_gap=bb_generated.g_tSearch_ListGap.p_Output();
		// Stops at the limit or the filtered size, whichever comes first. A null row still counts
		// but adds no height. Example: rows 40 high with a gap of 4 leave m_entryY at 132 after
		// three rows, and the scroll cap at -132.
		while(m_entryCount<m_entryLimit && m_entryCount<t_size){
			c_GGadget t_entry=p_AddEntryBasedOnView(t_view,m_filteredSquad.p_Get6(m_entryCount),m_entryCount);
			if(t_entry!=null){
				t_entry.p_SetPosition2(0.0f,m_entryY,true);
				m_entryY+=t_entry.p_H()+t_gap;
			}
			m_entryCount+=1;
		}
		m_twk_ScrollCap.m_value=-m_entryY;
	}
	/**
	 * Views 1 to 4 pick the general, stats, skills or concerns row. Stats and concerns give null,
	 * as does any other view value.
	 */
	public final c_GGadget p_UpdateEntryByIndex(int t_index)
	{
		c_Person_Player t_q=m_filteredSquad.p_Get6(t_index);
		float t_view=m_twk_View.p_Output();
		if(t_view==1.0f){
			return p_UpdateGeneralEntry(t_q,t_index);
		}else{
			if(t_view==2.0f){
				return p_UpdateStatsEntry(t_q,t_index);
			}else{
				if(t_view==3.0f){
					return p_UpdateSkillsEntry(t_q,t_index);
				}else{
					if(t_view==4.0f){
						return p_UpdateConcernsEntry(t_q,t_index);
					}
				}
			}
		}
		return null;
	}
	/**
	 * Linear search in which only the first player with that id is updated; no match gives null.
	 */
	public final c_GGadget p_UpdateEntryByPlayerId(int t_pId)
	{
		int t_i=0;
		while(t_i<m_filteredSquad.p_Size()){
			c_Person_Player t_q=m_filteredSquad.p_Get6(t_i);
			if(t_q.m_id==t_pId){
				float t_view=m_twk_View.p_Output();
				if(t_view==1.0f){
					return p_UpdateGeneralEntry(t_q,t_i);
				}else{
					if(t_view==2.0f){
						return p_UpdateStatsEntry(t_q,t_i);
					}else{
						if(t_view==3.0f){
							return p_UpdateSkillsEntry(t_q,t_i);
						}else{
							if(t_view==4.0f){
								return p_UpdateConcernsEntry(t_q,t_i);
							}
						}
					}
				}
				return null;
			}
			t_i+=1;
		}
		return null;
	}
	public final c_GGadget p_UpdateGeneralEntry(c_Person_Player t_person,int t_index)
	{
		c_SearchSquadListEntryGeneral t_entry=(new c_SearchSquadListEntryGeneral()).m_SearchSquadListEntryGeneral_new(t_person,true);
		return p_UpdateEntry(t_entry,t_index);
	}
	public final c_GGadget p_UpdateSkillsEntry(c_Person_Player t_person,int t_index)
	{
		c_SearchSquadListEntrySkills t_entry=(new c_SearchSquadListEntrySkills()).m_SearchSquadListEntrySkills_new(t_person,true);
		return p_UpdateEntry(t_entry,t_index);
	}
	public final c_GGadget p_UpdateStatsEntry(c_Person_Player t_person,int t_index)
	{
		bb_std_lang.print("STATS ENTRY NOT SET UP FOR SEARCH");
		return null;
	}
	/**
	 * Order matters: paging state and the scroll cap are reset first, then the static row id and
	 * face id are set for the entries. The sort key is assigned to the static m_sortby just before
	 * sorting, and only then is the list cleared, filtered and its first page built.
	 */
	public final void updateTable(boolean t_separators)
	{
		m_entryY=0.0f;
		m_entryCount=0;
		m_entryLimit=0;
		m_entryLimit+=(int)bb_generated.g_tSearch_ListLoadAmount.p_Output();
		m_twk_ScrollCap.m_value=0.0f;
		c_BaseSquadListEntryCommon.m_id=0;
		c_BaseSquadListEntryCommon.m_faceId=m_faceId;
		c_Person_Player.m_sortby=(int)m_twk_SortType.p_Output();
		m_squad.p_Sort2(m_twk_SortReversed.p_Output()==1.0f,null);
		p_Clear();
		p_FindValidEntries();
		p_UpdateEntries((int)m_twk_View.p_Output(),t_separators);
		// When rows exist and a VerticalList is found under the reference Offset, its children are
		// re-laid relative to the hook's root.
		if(m_listHook.m_root.m_child!=null){
			c_VerticalList t_list=bb_std_lang.as(c_VerticalList.class,m_listHook.p_GetElementDoodadByRef(0,"Offset"));
			if(t_list!=null){
				t_list.p_OffsetChildren(m_listHook.m_root);
			}
		}
	}
	/**
	 * Indexed by the age and value combo selections; a pair whose second item is below 0 has no
	 * upper bound.
	 */
	static c_Pair[] m_ageRanges;
	static c_Pair[] m_valueRanges;
}
