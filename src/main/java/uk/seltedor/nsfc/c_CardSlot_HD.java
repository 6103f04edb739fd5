/*
 * A card slot variant that asks the engine for high-detail cards and keeps its own instance pool.
 * Its parse path matches the base class but allocates from this pool.
 */
package uk.seltedor.nsfc;

class c_CardSlot_HD extends c_CardSlot{

	c_CardSlot_HD(){
	}
	public static c_CardSlot_HD m__Inst_Allocate(){
		c_Instantiatable _return;
		if(c_CardSlot_HD.m__inst_pool.p_Alone()){
			_return=c_CardSlot_HD.m__inst_pool.p__Inst_Fact();
		}else{
			c_CardSlot_HD.m__inst_pool.m_nxt.m__flags=0;
			_return=c_CardSlot_HD.m__inst_pool.m_nxt.p_Remove3();
		}
		return(c_CardSlot_HD)_return;
	}
	public static c_CardSlot_HD m__Inst_CreatePool(){
		return new c_CardSlot_HD().m_CardSlot_HD_new();
	}
	public final c_CardSlot_HD m_CardSlot_HD_new(){
		super.m_CardSlot_new();
		return this;
	}
	@Override
	public final boolean p_NeedsHighDetail(){
		return true;
	}
	@Override
	public final int p_Parse(String t_word){
		// Allocating here rather than in the base class is what makes parsed slots of this kind
		// high-detail.
		c_CardSlot t_b=c_CardSlot_HD.m__Inst_Allocate();
		t_b.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_ParseBranch.m_PendingBranch=t_b;
		this.p_ParseSlot(t_b,t_params);
		t_b.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_b);
		t_params.p_Shelve();
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_CardSlot_HD().m_CardSlot_HD_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_CardSlot_HD.m__inst_pool;
	}
	static c_CardSlot_HD m__inst_pool;
}
