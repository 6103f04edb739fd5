/*
 * Fills the skills row with potential, a trait marker and five skill values. The numbers are shown
 * only when the facility at index 6 is at level 1 or more and is not locked from construction.
 * Otherwise each cell shows a dash.
 */
package uk.seltedor.nsfc;

class c_FullSquadListEntrySkills extends c_BaseSquadListEntrySkills{
	public final c_FullSquadListEntrySkills m_FullSquadListEntrySkills_new(c_Person_Player t_p){
		super.m_BaseSquadListEntrySkills_new(t_p);
		return this;
	}
	public final c_FullSquadListEntrySkills m_FullSquadListEntrySkills_new2(){
		super.m_BaseSquadListEntrySkills_new2();
		return this;
	}
	public c_GGadget p_Create(){
		return p_UpdateRow(super.p_Create());
	}
	public void p_SetPotential(c_GGadget t_r){
		boolean t_showPerfect=p_ShowSkillsData();
		String t_string;
		if(t_showPerfect){
			t_string=String.valueOf(m_data.p_GetPotential());
		}else{
			t_string="-";
		}
		c_GGadget t_ggPotential=t_r.p_CreateDisposableSubGadget("Potential",0,0);
		t_ggPotential.p_SetText(t_string);
		// The max-potential colour is applied only when numbers are visible and no potential
		// remains, so a dashed cell is never coloured.
		if(m_data.p_GetPotentialRemaining()==0 && t_showPerfect){
			t_ggPotential.p_SetElementColour(0,c_BaseSquadListEntryCommon.m_MAX_POTENTIAL_COL);
		}
	}
	public final boolean p_ShowSkillsData(){
		if(bb_gamestate.g_player.m_facilities[6]>=1 && !bb_gamestate.g_player.p_LockedFromConstruction(6)){
			return true;
		}
		return false;
	}
	public final c_GGadget p_UpdateRow(c_GGadget t_row){
		c_GGadget t_r=super.p_UpdateRow(t_row);
		boolean t_showPerfect=p_ShowSkillsData();
		int t_t=m_data.p_GetTrait(true);
		// The trait cell is shown only for a non-zero trait. For zero, the cell is left as the row
		// had it.
		if(t_t!=0){
			t_r.p_CreateDisposableSubGadget("Trait",0,0).p_Show();
		}
		p_SetPotential(t_r);
		// Indexes 0 to 4 map to gadgets Skill1 to Skill5. Each value is cast to int, so any
		// fractional part is dropped. A skill with no potential left for it takes the
		// max-potential colour.
		for(int t_i=0;t_i<5;t_i=t_i+1){
			String t_string;
			if(t_showPerfect){
				t_string=String.valueOf((int)(m_data.m_skill[t_i]));
			}else{
				t_string="-";
			}
			c_GGadget t_ggSkill=t_r.p_CreateDisposableSubGadget("Skill"+String.valueOf(t_i+1),0,0);
			t_ggSkill.p_SetText(c_TextLTR.m_LTR(t_string));
			if(t_showPerfect){
				c_Person_Player t_person=m_data;
				int t_skillNumber=t_i;
				int t_potTotalRemaining=t_person.p_GetPotentialRemainingForSkill(t_skillNumber);
				if(t_potTotalRemaining==0){
					t_ggSkill.p_SetElementColour(0,c_BaseSquadListEntryCommon.m_MAX_POTENTIAL_COL);
				}
			}
		}
		p_SetOnPostMessage(t_r,"profileplayer.highlightPlayer"+String.valueOf(m_data.m_id),"OnPost");
		return t_r;
	}
}
