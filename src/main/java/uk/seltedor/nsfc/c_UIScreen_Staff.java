/*
 * Staff screen helpers: they write rating, energy and happiness tweaks, track post-match mode and
 * dragging type, and find card slots. Slot lookups use the post-match tweak to choose which
 * coaching root to search.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Staff extends c_GScreen {
	public final c_UIScreen_Staff m_UIScreen_Staff_new(){
		super.m_GScreen_new();
		return this;
	}
	public static void m_SetStaffRating(float t_star5){
		c_TweakValueFloat.m_Set("Staff","Rating",t_star5);
	}
	public static void m_SetStaffEnergy(float t_pc){
		c_TweakValueFloat.m_Set("Staff","Energy",t_pc);
	}
	public static void m_SetStaffHappiness(float t_pc){
		c_TweakValueFloat.m_Set("Staff","Happiness",t_pc);
	}
	public static float m_GetPostMatch(){
		return bb_generated.g_tStaff_PostMatchState.p_Output();
	}
	public static void m_SetPostMatch(boolean t_postMatch){
		bb_generated.g_tStaff_PostMatchState.m_value=(float)((t_postMatch)?1:0);
	}
	public static void m_SetDraggingStaffType(int t_staffType){
		bb_generated.g_tStaff_DraggingStaffType.m_value=t_staffType;
	}
	/**
	 * The flag picks "PostMatchRoot" or "CoreRoot", and t_durable picks a durable or a disposable
	 * handle.
	 */
	public static c_GGadget m_GetCoachingRoot(boolean t_postMatch,boolean t_durable){
		if(t_postMatch){
			if(t_durable){
				return c_GGadget.m_CreateDurable3("PostMatchRoot",0,0);
			}else{
				return c_GGadget.m_CreateDisposable3("PostMatchRoot",0,0);
			}
		}else{
			if(t_durable){
				return c_GGadget.m_CreateDurable3("CoreRoot",0,0);
			}else{
				return c_GGadget.m_CreateDisposable3("CoreRoot",0,0);
			}
		}
	}
	/**
	 * Searches the post-match root only when the tweak equals exactly 1.0, which
	 * m_SetPostMatch(true) stores. The cast throws if the "CardSlot" doodad is not a c_CardSlot.
	 */
	public static c_CardSlot m_GetCardSlot(String t_slotName){
		return (c_CardSlot)m_GetCoachingRoot(m_GetPostMatch()==1.0f,false).p_CreateDisposableSubGadget(t_slotName,0,0).p_GetElementDoodadByRef(0,"CardSlot");
	}
	@Override public final int p_OnActive(){
		return 0;
	}
	static c_UIScreen_Staff m__inst_pool;
	public static c_UIScreen_Staff m__Inst_CreatePool(){
		return new c_UIScreen_Staff().m_UIScreen_Staff_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Staff().m_UIScreen_Staff_new();
	}
	@Override public final int p_Shelve(){
		super.p_Shelve();
		return 0;
	}
}
