/*
 * Builds the full-squad list view. Each refresh first points the shared static row templates of
 * every entry kind at this controller's shell. It then walks the squad, keeps players that pass
 * the role filter and are not prospect kinds 2 or 3, and adds one row per player, putting
 * localized separator rows before substitutes and reserves. The Add and Update helpers each wrap a
 * player in the matching entry class and pass it to the base AddEntry or UpdateEntry. Role and
 * view choices live in global tweak values shared with the combo boxes.
 */
package uk.seltedor.nsfc;

class c_FullSquadListController extends c_BaseSquadListController{
	public final c_FullSquadListController m_FullSquadListController_new(){
		super.m_BaseSquadListController_new();
		return this;
	}
	public final c_GGadget p_AddConcernsEntry(c_Person_Player t_p,int t_entryId){
		return p_AddEntry((new c_FullSquadListEntryConcerns().m_FullSquadListEntryConcerns_new(t_p)),t_entryId);
	}
	public final c_GGadget p_AddGeneralEntry(c_Person_Player t_p,int t_entryId){
		return p_AddEntry((new c_FullSquadListEntryGeneral().m_FullSquadListEntryGeneral_new(t_p)),t_entryId);
	}
	public final c_GGadget p_AddSkillsEntry(c_Person_Player t_p,int t_entryId){
		return p_AddEntry((new c_FullSquadListEntrySkills().m_FullSquadListEntrySkills_new(t_p)),t_entryId);
	}
	public final c_GGadget p_AddStatsEntry(c_Person_Player t_p,int t_entryId){
		return p_AddEntry((new c_FullSquadListEntryStats().m_FullSquadListEntryStats_new(t_p)),t_entryId);
	}
	/**
	 * A negative selection means no role is chosen, which is what ResetTweaks sets with -1, so
	 * every position passes. Otherwise the int position is widened to float and must equal the
	 * selected value exactly: position 2 passes only when the value is 2.0.
	 */
	public final boolean p_CorrectFilter(int t_position){
		if(bb_generated.g_tSquad_RoleComboSelected.m_value<0.0f){
			return true;
		}else{
			return t_position==bb_generated.g_tSquad_RoleComboSelected.m_value;
		}
	}
	public final void p_Init5(String t_category,c_ArrayList10 t_squad,String t_thumbnailType,boolean t_hasComboBoxes,String t_shell){
		super.p_Init5(t_category,t_squad,t_thumbnailType,t_hasComboBoxes,t_shell);
	}
	/**
	 * Puts both combo boxes back to their defaults, view 1 labelled General and role -1 labelled
	 * All, before the base reset runs.
	 */
	public final void p_ResetTweaks(){
		bb_generated.g_tSquad_ViewComboSelected.m_value=1.0f;
		bb_generated.g_tSquad_ViewComboReadout.m_value=bb_class_locale.g_LText("General",false,bb_class_locale.g_LLCODE_NONE);
		bb_generated.g_tSquad_RoleComboSelected.m_value=-1.0f;
		bb_generated.g_tSquad_RoleComboReadout.m_value=bb_class_locale.g_LText("view_All",false,bb_class_locale.g_LLCODE_NONE);
		super.p_ResetTweaks();
	}
	public final void p_SetEntryTemplates(){
		// These are static fields on the base entry classes, so every entry built afterwards uses
		// this shell and these templates until something sets them again.
		c_BaseSquadListEntryCommon.m_shell=m_shell;
		c_BaseSquadListEntryGeneral.m_template=c_GTemplate.createDurable2(m_shell,"RowViewGeneral",0,0);
		c_BaseSquadListEntryStats.m_template=c_GTemplate.createDurable2(m_shell,"RowViewStats",0,0);
		c_BaseSquadListEntrySkills.m_template=c_GTemplate.createDurable2(m_shell,"RowViewSkills",0,0);
		c_BaseSquadListEntryConcerns.m_template=c_GTemplate.createDurable2(m_shell,"RowViewConcerns",0,0);
		c_BaseSquadListEntrySeparator.m_template=c_GTemplate.createDurable2(m_shell,"RowSeparator",0,0);
		c_BaseSquadListEntryCommon.m_id=0;
		c_BaseSquadListEntryCommon.m_faceId="FullSquadFace";
	}
	public final c_GGadget p_UpdateConcernsEntry(c_Person_Player t_p,int t_entryId){
		return p_UpdateEntry((new c_FullSquadListEntryConcerns().m_FullSquadListEntryConcerns_new(t_p)),t_entryId);
	}
	public final void p_UpdateEntries(int t_view,boolean t_separators){
		// Templates are set again on every refresh so rows are built from this controller's shell
		// even if other code has changed the static fields since.
		p_SetEntryTemplates();
		// filteredSquad is rebuilt from scratch and holds exactly the players that get a row, in
		// list order.
		m_filteredSquad.p_Clear();
		boolean t_reservesAdded=false;
		boolean t_subsAdded=false;
		for(int t_i=0;t_i<m_squad.p_Size();t_i=t_i+1){
			c_Person_Player t_p=m_squad.p_Get6(t_i);
			// Prospect values 2 and 3 are the ones the general row labels scout prospect and free
			// agent, so those players are left out of the full squad.
			if(t_p.m_prospect!=2 && t_p.m_prospect!=3 && p_CorrectFilter(t_p.m_position)){
				// Separators are only added when the sort is not reversed. With selection numbers
				// rising down the list, the first player above 10, say 11, gets the substitutes
				// header, and the first above 17, say 18, gets the reserves header. Each flag
				// keeps its header to a single row.
				if(t_separators && m_twk_SortReversed.p_Output()==0.0f){
					if(t_p.m_selno>17 && !t_reservesAdded){
						// Separator rows use entry id -1, while player rows pass their index in
						// the full squad, not their index in filteredSquad.
						p_AddEntry((new c_FullSquadListEntrySeparator().m_FullSquadListEntrySeparator_new(bb_class_locale.g_LText("team_Reserves",false,bb_class_locale.g_LLCODE_NONE))),-1);
						t_reservesAdded=true;
					}else if(t_p.m_selno>10 && !t_subsAdded){
						p_AddEntry((new c_FullSquadListEntrySeparator().m_FullSquadListEntrySeparator_new(bb_class_locale.g_LText("team_Substitues",false,bb_class_locale.g_LLCODE_NONE))),-1);
						t_subsAdded=true;
					}
				}
				m_filteredSquad.p_Add21(t_p);
				p_AddEntryBasedOnView(t_view,t_p,t_i);
			}
		}
	}
	public final c_GGadget p_UpdateGeneralEntry(c_Person_Player t_p,int t_entryId){
		return p_UpdateEntry((new c_FullSquadListEntryGeneral().m_FullSquadListEntryGeneral_new(t_p)),t_entryId);
	}
	public final c_GGadget p_UpdateSkillsEntry(c_Person_Player t_p,int t_entryId){
		return p_UpdateEntry((new c_FullSquadListEntrySkills().m_FullSquadListEntrySkills_new(t_p)),t_entryId);
	}
	public final c_GGadget p_UpdateStatsEntry(c_Person_Player t_p,int t_entryId){
		return p_UpdateEntry((new c_FullSquadListEntryStats().m_FullSquadListEntryStats_new(t_p)),t_entryId);
	}
}
