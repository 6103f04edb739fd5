/*
 * Fills the concerns row for one player. When the facility at index 9 is at level 1 or more, it
 * shows four concern bars. Otherwise it shows a locked panel and hides the bars.
 */
package uk.seltedor.nsfc;

class c_FullSquadListEntryConcerns extends c_BaseSquadListEntryConcerns{
	public final c_FullSquadListEntryConcerns m_FullSquadListEntryConcerns_new(c_Person_Player t_p){
		super.m_BaseSquadListEntryConcerns_new(t_p);
		return this;
	}
	public final c_FullSquadListEntryConcerns m_FullSquadListEntryConcerns_new2(){
		super.m_BaseSquadListEntryConcerns_new2();
		return this;
	}
	public final c_GGadget p_Create(){
		// Create builds the base row and sends it through UpdateRow, so new rows and refreshed
		// rows are filled the same way.
		return p_UpdateRow(super.p_Create());
	}
	public final c_GGadget p_UpdateRow(c_GGadget t_row){
		c_GGadget t_r=super.p_UpdateRow(t_row);
		if(bb_gamestate.g_player.m_facilities[9]>=1){
			p_SetProgressBarValue(t_r,"SelectionPB",m_data.p_GetPercentageConcern_Management(true));
			p_SetProgressBarValue(t_r,"TrainingPB",m_data.p_GetPercentageConcern_Development());
			p_SetProgressBarValue(t_r,"ContractPB",m_data.p_GetPercentageConcern_Contract());
			p_SetProgressBarValue(t_r,"FormPB",m_data.p_GetPercentageConcern_Form());
		}else{
			t_r.p_CreateDisposableSubGadget("LockedConcerns",0,0).p_Show();
			t_r.p_CreateDisposableSubGadget("SelectionPB",0,0).p_Hide();
			t_r.p_CreateDisposableSubGadget("TrainingPB",0,0).p_Hide();
			t_r.p_CreateDisposableSubGadget("ContractPB",0,0).p_Hide();
			t_r.p_CreateDisposableSubGadget("FormPB",0,0).p_Hide();
		}
		// Posting the row sends a highlight message tagged with this player's id.
		p_SetOnPostMessage(t_r,"profileplayer.highlightPlayer"+String.valueOf(m_data.m_id),"OnPost");
		return t_r;
	}
}
