/*
 * Fills the general row for one player with age, contract status, value, injury and ban. The
 * contract text depends on the prospect kind: 3 gives free agent, 2 gives scout prospect, and any
 * other value gives the contract count with a localized suffix.
 */
package uk.seltedor.nsfc;

class c_FullSquadListEntryGeneral extends c_BaseSquadListEntryGeneral{
	public final c_FullSquadListEntryGeneral m_FullSquadListEntryGeneral_new(c_Person_Player t_p){
		super.m_BaseSquadListEntryGeneral_new(t_p);
		return this;
	}
	public final c_FullSquadListEntryGeneral m_FullSquadListEntryGeneral_new2(){
		super.m_BaseSquadListEntryGeneral_new2();
		return this;
	}
	public final c_GGadget p_Create(){
		return p_UpdateRow(super.p_Create());
	}
	public final c_GGadget p_UpdateRow(c_GGadget t_row){
		c_GGadget t_r=super.p_UpdateRow(t_row);
		t_r.p_CreateDisposableSubGadget("Age",0,0).p_SetText(c_TextLTR.m_LTR2(m_data.p_GetAge()));
		if(m_data.m_prospect==3){
			t_r.p_CreateDisposableSubGadget("Contract",0,0).p_SetText(bb_class_locale.g_LText("status_FreeAgent",false,bb_class_locale.g_LLCODE_NONE));
		}else if(m_data.m_prospect==2){
			t_r.p_CreateDisposableSubGadget("Contract",0,0).p_SetText(bb_class_locale.g_LText("status_ScoutProspect",false,bb_class_locale.g_LLCODE_NONE));
		}else{
			t_r.p_CreateDisposableSubGadget("Contract",0,0).p_SetText(c_TextLTR.m_LTR2(m_data.m_contract)+bb_class_locale.g_LText("matches_sla",false,bb_class_locale.g_LLCODE_NONE));
		}
		t_r.p_CreateDisposableSubGadget("Value",0,0).p_SetText(bb_various.g_GetStringNumberWithCommas(m_data.p_GetValue()));
		// Injury and ban cells are set to empty text when their count is zero, so every cell is
		// written on each call and any old text in a row passed in is overwritten. The injury
		// duration shows the raw count, while the injury type text comes from the player.
		if(m_data.m_injured>0){
			t_r.p_CreateDisposableSubGadget("InjuryDuration",0,0).p_SetText(String.valueOf(m_data.m_injured));
			t_r.p_CreateDisposableSubGadget("InjuryType",0,0).p_SetText(m_data.p_GetStringInjury(false,bb_class_locale.g_LLCODE_NONE));
		}else{
			t_r.p_CreateDisposableSubGadget("InjuryDuration",0,0).p_SetText(bb_empty.g_emptyString);
			t_r.p_CreateDisposableSubGadget("InjuryType",0,0).p_SetText(bb_empty.g_emptyString);
		}
		if(m_data.m_ban>0){
			t_r.p_CreateDisposableSubGadget("Banned",0,0).p_SetText(String.valueOf(m_data.m_ban));
		}else{
			t_r.p_CreateDisposableSubGadget("Banned",0,0).p_SetText(bb_empty.g_emptyString);
		}
		// Posting the row sends a highlight message with this player's id, the same message the
		// other full-squad rows send.
		p_SetOnPostMessage(t_r,"profileplayer.highlightPlayer"+String.valueOf(m_data.m_id),"OnPost");
		return t_r;
	}
}
