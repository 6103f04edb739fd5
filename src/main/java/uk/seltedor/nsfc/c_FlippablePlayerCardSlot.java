/*
 * A pooled card slot that shows a player card whose face can flip between views. p_Parse takes an
 * instance from the static free list, applies language flags and the parsed tuple, makes it the
 * pending parse branch, parses caveats and attaches it to the doodad gel. p_ShowView swaps the
 * card background for a skills gadget (view 2) or a concerns gadget (view 3). It then plays the
 * named flip doodad through p_Flip.
 */
package uk.seltedor.nsfc;

class c_FlippablePlayerCardSlot extends c_CardSlot
{
	static c_FlippablePlayerCardSlot m__inst_pool;
	static String m_FLIP_RIGHT;
	static String m_FLIP_LEFT;
	/**
	 * When the pool node has no other entries, this builds a fresh instance. Otherwise it clears
	 * the flags of the next pooled instance and unlinks it. m__inst_pool must already be set, or
	 * this throws a NullPointerException.
	 */
	public static c_FlippablePlayerCardSlot m__Inst_Allocate(){
		c_Instantiatable t_instance;
		if(m__inst_pool.p_Alone()){
			t_instance = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			t_instance = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_FlippablePlayerCardSlot)t_instance;
	}
	public static c_FlippablePlayerCardSlot m__Inst_CreatePool(){
		return (new c_FlippablePlayerCardSlot()).m_FlippablePlayerCardSlot_new();
	}
	public final c_FlippablePlayerCardSlot m_FlippablePlayerCardSlot_new(){
		super.m_CardSlot_new();
		return this;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return (new c_FlippablePlayerCardSlot()).m_FlippablePlayerCardSlot_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	/**
	 * The pending branch is set before p_ParseCaveats runs, and the tuple is shelved only after
	 * the slot has been attached.
	 */
	@Override public final int p_Parse( String t_word ){
		c_FlippablePlayerCardSlot t_slot = m__Inst_Allocate();
		t_slot.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_tup = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		p_ParseSlot(t_slot,t_tup);
		c_ParseBranch.m_PendingBranch = t_slot;
		t_slot.p_ParseCaveats();
		c_Gel t_gel = c_Doodad.m_gelForDoodads();
		t_gel.p_AppendDoodad(t_slot);
		t_tup.p_Shelve();
		return 0;
	}
	/**
	 * The view now showing; it starts at 0. View 2 shows skills, 3 shows concerns, and 0 is the
	 * only view that triggers flips.
	 */
	int m_currentview = 0;
	public final c_Gel p_GetPlayerSkillsBg( c_Person_Player t_p ){
		c_GGadget t_concerns = c_GGadget.m_ManufactureDisposable2("M_PlayerCardSkills:()","Skills");
		c_Gel t_gel = null;
		c_GGadget t_g = t_concerns.p_CreateDisposableSubGadget("SkillDRB",0,0);
		// Skill indices map to labels as follows: 2 to DRB, 3 to PAC, 4 to STR, 0 to TCK and 1 to
		// TEC.
		t_g.p_SetElementText(0,String.valueOf(t_p.p_GetSkill(2,false,false,false,-1,-1)));
		t_g = t_concerns.p_CreateDisposableSubGadget("SkillPAC",0,0);
		t_g.p_SetElementText(0,String.valueOf(t_p.p_GetSkill(3,false,false,false,-1,-1)));
		t_g = t_concerns.p_CreateDisposableSubGadget("SkillSTR",0,0);
		t_g.p_SetElementText(0,String.valueOf(t_p.p_GetSkill(4,false,false,false,-1,-1)));
		t_g = t_concerns.p_CreateDisposableSubGadget("SkillTCK",0,0);
		t_g.p_SetElementText(0,String.valueOf(t_p.p_GetSkill(0,false,false,false,-1,-1)));
		t_g = t_concerns.p_CreateDisposableSubGadget("SkillTEC",0,0);
		t_g.p_SetElementText(0,String.valueOf(t_p.p_GetSkill(1,false,false,false,-1,-1)));
		t_g = t_concerns.p_CreateDisposableSubGadget("Name",0,0);
		t_g.p_SetElementText(0,t_p.p_GetLastName(true));
		// Returns the root of the disposable gadget; ShowView then reparents it under the card's
		// background.
		t_gel = t_concerns.m_root;
		return t_gel;
	}
	public final c_Gel p_GetPlayerConcernsBg( c_Person_Player t_p ){
		c_GGadget t_concerns = c_GGadget.m_ManufactureDisposable2("M_PlayerCardConcerns:()","Concerns");
		c_Gel t_gel = null;
		c_GGadget t_g = t_concerns.p_CreateDisposableSubGadget("Name",0,0);
		t_g.p_SetElementText(0,t_p.p_GetLastName(true));
		t_gel = t_concerns.m_root;
		return t_gel;
	}
	public final int p_ShowView( int t_view,c_Gel t_g ){
		// Exits with no slot data, when already on this view, or
		// with no card.
		if(m_slotData==null || this.m_currentview==t_view || m_card==null){
			return 0;
		}
		if(m_card==null){
			return 0;
		}
		c_PlayerCard t_pl = bb_std_lang.as(c_PlayerCard.class, m_slotData.p_GetCard());
		if(t_pl!=null && t_pl.p_GetPlayer()!=null){
			// m_currentview is updated before any flip decision, so the old view is kept locally.
			int t_oldView = this.m_currentview;
			this.m_currentview = t_view;
			c_Gel t_nuGel = null;
			if(t_view==2){
				t_nuGel = p_GetPlayerSkillsBg(t_pl.p_GetPlayer());
			}else{
				if(t_view==3){
					t_nuGel = p_GetPlayerConcernsBg(t_pl.p_GetPlayer());
				}
			}
			if(t_nuGel!=null){
				c_Gel t_pg = m_card.p_Find("CardBg");
				// Clears the old background children so only the new gadget remains. Only views 2
				// and 3 build a gadget, so switching to view 0 keeps the existing background.
				t_pg.p_ClearChildren();
				t_nuGel.p_SetParent(t_pg);
				t_nuGel.p_SetPosition(0.0f,0.0f);
			}
			// Leaving view 0 flips right, and returning to 0 flips left. Moving between two other
			// views rebuilds the background but returns without flipping. For example, 0→2 shows
			// skills and flips right, 2→3 shows concerns with no flip, and 3→0 flips left.
			String t_flipTo = "";
			if(t_oldView==0){
				t_flipTo = c_FlippablePlayerCardSlot.m_FLIP_RIGHT;
			}else{
				if(t_view==0){
					t_flipTo = c_FlippablePlayerCardSlot.m_FLIP_LEFT;
				}else{
					return 0;
				}
			}
			p_Flip(t_flipTo);
		}
		return 0;
	}
	public final int p_Flip( String t_state ){
		if(m_card==null){
			return 0;
		}
		// QgrCurrent.ref is pointed at the Flip gel before the doodad named by t_state is updated
		// on it. Without a Flip gel, nothing happens.
		c_Gel t_f = m_card.p_Find(bb_gel.g_HashRef("Flip"));
		if(t_f!=null){
			QgrCurrent.ref = t_f;
			c_Doodad t_d = t_f.p_GetDoodad(t_state);
			t_d.p_Update4(t_f);
		}
		return 0;
	}
}
