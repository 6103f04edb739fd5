/*
 * Fills the stats row with the player's appearances, substitute appearances, goals, assists,
 * yellow cards and red cards as plain integers, followed by the average rating.
 */
package uk.seltedor.nsfc;

class c_FullSquadListEntryStats extends c_BaseSquadListEntryStats{
	public final c_FullSquadListEntryStats m_FullSquadListEntryStats_new(c_Person_Player t_p){
		super.m_BaseSquadListEntryStats_new(t_p);
		return this;
	}
	public final c_FullSquadListEntryStats m_FullSquadListEntryStats_new2(){
		super.m_BaseSquadListEntryStats_new2();
		return this;
	}
	public final c_GGadget p_Create(){
		return p_UpdateRow(super.p_Create());
	}
	public final c_GGadget p_UpdateRow(c_GGadget t_row){
		c_GGadget t_r=super.p_UpdateRow(t_row);
		t_r.p_CreateDisposableSubGadget("Apps",0,0).p_SetText(String.valueOf(m_data.m_apps));
		t_r.p_CreateDisposableSubGadget("Subs",0,0).p_SetText(String.valueOf(m_data.m_subs));
		t_r.p_CreateDisposableSubGadget("Goals",0,0).p_SetText(String.valueOf(m_data.m_goals));
		t_r.p_CreateDisposableSubGadget("Assists",0,0).p_SetText(String.valueOf(m_data.m_assists));
		t_r.p_CreateDisposableSubGadget("YCards",0,0).p_SetText(String.valueOf(m_data.m_yellows));
		t_r.p_CreateDisposableSubGadget("RCards",0,0).p_SetText(String.valueOf(m_data.m_reds));
		// The average is shown to one decimal place only when at least one rating has been
		// counted. With a count of zero the cell is blanked, so no value appears when no ratings
		// lie behind it.
		if(m_data.m_avgRatingCount>0){
			t_r.p_CreateDisposableSubGadget("AvRating",0,0).p_SetText(bb_various.g_GetFloatAsString(m_data.p_GetAvgRating(),1));
		}else{
			t_r.p_CreateDisposableSubGadget("AvRating",0,0).p_SetText(bb_empty.g_emptyString);
		}
		// Posting the row sends the same per-player highlight message as the other rows.
		p_SetOnPostMessage(t_r,"profileplayer.highlightPlayer"+String.valueOf(m_data.m_id),"OnPost");
		return t_r;
	}
}
