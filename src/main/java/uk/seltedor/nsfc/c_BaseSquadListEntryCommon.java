/*
 * Fills the fields shared by every squad row view from one player held in m_data, writing each
 * into a named sub-gadget of the row. p_SetCommonInfo runs these setters in a fixed order. The
 * static m_faceId, m_shell and m_id are shared by all entries: p_SetFace and p_SetCardArea build
 * slot ids from the current m_id, which rises by one per face, so each row gets its own pair of
 * card slots. Subclasses decide how a row is created and refreshed.
 */
package uk.seltedor.nsfc;

abstract class c_BaseSquadListEntryCommon extends Object implements c_ISquadListEntry{
	static String m_MAX_POTENTIAL_COL;
	static String m_faceId;
	// Running counter used to give each row's card slots a unique id
	static int m_id;
	static String m_shell;
	c_Person_Player m_data=null;
	public final c_BaseSquadListEntryCommon m_BaseSquadListEntryCommon_new(c_Person_Player t_p){
		m_data=t_p;
		return this;
	}
	public final c_BaseSquadListEntryCommon m_BaseSquadListEntryCommon_new2(){
		return this;
	}
	@Override
	public abstract c_GGadget p_Create();
	/**
	 * Uses the m_id value current when p_SetFace calls it, so the card area slot shares its number
	 * with that row's face slot: face id + "3" pairs with "SquadListCardArea3". The slot is
	 * emptied and limited to manager and coaching cards.
	 */
	public void p_SetCardArea(c_GGadget t_row,String t_slotId){
		c_GGadget t_preGad=t_row.p_CreateDisposableSubGadget("CardArea",0,0);
		CardAreaSlot t_cardAreaGad=bb_std_lang.as(CardAreaSlot.class,t_preGad.p_GetElementDoodadByIndex(0,0
			));
		t_cardAreaGad.linkedSlotId=t_slotId;
		c_CardSlotData t_slot=c_CardEngine.m_Get().p_GetSlot("SquadListCardArea"+String.valueOf(m_id));
		t_slot.p_SetFilter(c_CardFilters.m_MANAGER+"|"+c_CardFilters.m_COACHING);
		t_slot.p_SetCombinations(c_CardFilters.m_MANAGER+"|"+c_CardFilters.m_COACHING);
		t_slot.p_SetCard2(null,true);
		t_slot.p_SetShell(m_shell);
		t_cardAreaGad.p_SetSlotData(t_slot);
	}
	public final c_GGadget p_SetCommonInfo(c_GGadget t_row){
		p_SetVars(t_row);
		p_SetSelectionNumber(t_row);
		p_SetName(t_row);
		p_SetPosition3(t_row);
		p_SetRating(t_row);
		p_SetEnergy(t_row);
		p_SetHappiness(t_row);
		p_SetFace(t_row);
		return t_row;
	}
	/**
	 * Energy is truncated to an int before it is shown.
	 */
	public void p_SetEnergy(c_GGadget t_row){
		c_GGadget t_rowDoo=t_row.p_CreateDisposableSubGadget("Energy",0,0);
		t_rowDoo.p_SetText(c_TextLTR.m_LTR2((int)m_data.m_energy));
	}
	/**
	 * m_id is increased only after p_SetCardArea has used it, so the next row's face and card area
	 * both move on to the next number.
	 */
	public void p_SetFace(c_GGadget t_row){
		c_GGadget t_rowDoo=t_row.p_CreateDisposableSubGadget("Face",0,0);
		c_CardFace t_cardFaceGad=bb_std_lang.as(c_CardFace.class,t_rowDoo.p_GetElementDoodadByIndex(0,0
			));
		String t_slotId=m_faceId+String.valueOf(m_id);
		c_CardSlotData t_slot=c_CardEngine.m_Get().p_GetSlot(t_slotId);
		c_PlayerCard t_card=(new c_PlayerCard()).m_PlayerCard_new(m_data);
		// The card is drawn in the home shirt colour of the player's club.
		t_card.p_SetShirtColour((c_TClub.m_SelectById(m_data.m_clubid,false)).m_colshirthome1);
		t_slot.p_SetCard2(t_card,true);
		t_slot.p_SetFilter("SQUADLIST");
		t_slot.p_SetShell(m_shell);
		t_cardFaceGad.p_SetSlotData(t_slot);
		t_cardFaceGad.m_changeCounter=-1;
		p_SetCardArea(t_row,t_slotId);
		m_id+=1;
	}
	public void p_SetHappiness(c_GGadget t_row){
		c_GGadget t_rowDoo=t_row.p_CreateDisposableSubGadget("Happiness",0,0);
		t_rowDoo.p_SetText(c_TextLTR.m_LTR2((int)m_data.p_GetHappiness()));
	}
	public final void p_SetName(c_GGadget t_row){
		c_GGadget t_nameGad=t_row.p_CreateDisposableSubGadget("Name",0,0);
		t_nameGad.p_SetText(m_data.p_GetName3(true,false));
	}
	/**
	 * Shelves the first OnPost expression before replacing it with a string expression holding
	 * t_scr.
	 */
	public final void p_SetOnPostMessage(c_GGadget t_row,String t_scr,String t_retScr){
		c_OnMessage t_onMsg=bb_std_lang.as(c_OnMessage.class,t_row.p_GetElementDoodadByRef(0,"OnPost"));
		t_onMsg.m_exps[0].p_Shelve();
		t_onMsg.m_exps[0]=(new c_EX_String()).m_EX_String_new(t_scr);
	}
	public final void p_SetPosition3(c_GGadget t_row){
		c_GGadget t_rowDoo=t_row.p_CreateDisposableSubGadget("Pos",0,0);
		t_rowDoo.p_SetText(m_data.p_GetListingPos());
		c_GGadget t_strip=t_row.p_CreateDisposableSubGadget("RoleStrip",0,0);
		t_strip.p_SetElementColour(0,m_data.p_GetColourPosition());
	}
	/**
	 * Writes t_ofMax into expression 1 of the gadget's SetValue assignment.
	 */
	public final void p_SetProgressBarValue(c_GGadget t_row,String t_gadRef,float t_ofMax){
		c_GGadget t_gad=t_row.p_CreateDisposableSubGadget(t_gadRef,0,0);
		Assign t_setDoo=bb_std_lang.as(Assign.class,t_gad.p_GetElementDoodadByRef(0,"SetValue"));
		t_setDoo.setExpression(1,t_ofMax);
	}
	public void p_SetRating(c_GGadget t_row){
		c_GGadget t_rowDoo=t_row.p_CreateDisposableSubGadget("Rating",0,0);
		t_rowDoo.p_SetText(c_TextLTR.m_LTR2(m_data.p_GetStarRating2(false,false,false,-1,-1)));
	}
	/**
	 * The label comes from the club's cached formation for the player's selection number.
	 */
	public void p_SetSelectionNumber(c_GGadget t_row){
		c_TClub t_club=c_TClub.m_SelectById(m_data.m_clubid,false);
		c_GGadget t_numberGad=t_row.p_CreateDisposableSubGadget("Sel",0,0);
		t_numberGad.p_SetText(t_club.p_GetCachedFormation(false).p_GetStringLabelFromSelectionNo(m_data.m_selno));
	}
	/**
	 * Injured and banned are 1 when their counts are above zero; youth is 1 only when prospect is
	 * exactly 1.
	 */
	public void p_SetVars(c_GGadget t_row){
		t_row.p_Var("injured").p_Set18(m_data.m_injured>0 ? 1 : 0);
		t_row.p_Var("banned").p_Set18(m_data.m_ban>0 ? 1 : 0);
		t_row.p_Var("youth").p_Set18(m_data.m_prospect==1 ? 1 : 0);
		t_row.p_Var("type").p_Set18(m_data.p_GetCardColourId());
	}
	@Override
	public abstract c_GGadget p_UpdateRow(c_GGadget t_row);
}
