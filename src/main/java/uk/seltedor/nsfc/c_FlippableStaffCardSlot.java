/*
 * A pooled card slot for staff cards with the same allocation and parse flow as the player slot,
 * but no view switching. Instances come from the static free list, are configured from the parsed
 * tuple and attached to the doodad gel.
 */
package uk.seltedor.nsfc;

class c_FlippableStaffCardSlot extends c_CardSlot
{
	static c_FlippableStaffCardSlot m__inst_pool;
	/**
	 * Reuses the next pooled instance with its flags cleared, or builds a new one when the pool
	 * node stands alone. The pool must already exist.
	 */
	public static c_FlippableStaffCardSlot m__Inst_Allocate(){
		c_Instantiatable t_instance;
		if(m__inst_pool.p_Alone()){
			t_instance = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			t_instance = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_FlippableStaffCardSlot)t_instance;
	}
	public static c_FlippableStaffCardSlot m__Inst_CreatePool(){
		return (new c_FlippableStaffCardSlot()).m_FlippableStaffCardSlot_new();
	}
	public final c_FlippableStaffCardSlot m_FlippableStaffCardSlot_new(){
		super.m_CardSlot_new();
		return this;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return (new c_FlippableStaffCardSlot()).m_FlippableStaffCardSlot_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	/**
	 * Sets the new slot as the pending parse branch before parsing caveats, then attaches it to
	 * the doodad gel and shelves the tuple.
	 */
	@Override public final int p_Parse( String t_word ){
		c_FlippableStaffCardSlot t_slot = m__Inst_Allocate();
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
}
