/*
 * Expression that stands in for one slot of the shared serialisation parameters. Each read adds
 * m_child to the global base index and passes the read on to the expression in g_tempSerParams at
 * that position. Since the base can change between reads, the node is never constant. p_Make skips
 * two characters and returns this same object.
 */
package uk.seltedor.nsfc;

class c_EX_SerialisableChild extends c_EX_NonInstantiated {

	static c_EX_SerialisableChild m__inst_pool;

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_EX_SerialisableChild().m_EX_SerialisableChild_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	/**
	 * Offset from bb_serialisable.g_baseSerParam; with m_child 1 and base 3, every read uses slot
	 * 4.
	 */
	int m_child = 0;

	public static c_EX_SerialisableChild m__Inst_CreatePool() {
		return new c_EX_SerialisableChild().m_EX_SerialisableChild_new2();
	}

	@Override
	public final c_Expression p_Make() {
		// Only the cursor moves; the returned node keeps whatever m_child it was built with.
		c_Phrase.m_toke += 2;
		
		return this;
	}
	
	@Override
	public final String p_AsString() {
		return bb_serialisable.g_tempSerParams[m_child + bb_serialisable.g_baseSerParam].p_AsString();
	}
	
	@Override 
	public final c_GColour p_AsColour(){
		return bb_serialisable.g_tempSerParams[m_child+ bb_serialisable.g_baseSerParam].p_AsColour();
	}
	
	@Override public final boolean p_IsConst(){ 
		// The result depends on global state read at call time, so folding it into a constant
		// would freeze one set of parameters.
		return false; }
	
	@Override 
	public final float p_AsFloat(){
		return bb_serialisable.g_tempSerParams[m_child+ bb_serialisable.g_baseSerParam].p_AsFloat();
	}
	@Override
	public final int p_AsInt(){
		return bb_serialisable.g_tempSerParams[m_child+ bb_serialisable.g_baseSerParam].p_AsInt();
	}
	
	@Override
	public final boolean p_AsBool(){
		return bb_serialisable.g_tempSerParams[m_child+ bb_serialisable.g_baseSerParam].p_AsBool();
	}
	
	public final c_EX_SerialisableChild m_EX_SerialisableChild_new(int t_child) {
		super.m_EX_NonInstantiated_new();
		m_child = t_child;
		return this;
	}
	
	/**
	 * Leaves m_child at 0, so pooled or factory instances read the slot at the base itself.
	 */
	public final c_EX_SerialisableChild m_EX_SerialisableChild_new2() {
		super.m_EX_NonInstantiated_new();
		return this;
	}
}
