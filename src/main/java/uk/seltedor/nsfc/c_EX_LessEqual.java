/*
 * Less-or-equal comparison node, reached through c_EX_Less.p_Make when '<' is followed by '='. It
 * shares the float-comparison base and the same pool recycling as c_EX_Less.
 */
package uk.seltedor.nsfc;

class c_EX_LessEqual extends c_EX_FloatComparison{
	static c_EX_LessEqual m__inst_pool;
	static String m_TOKEN;
	@Override
	public final String p_token(){
		return m_TOKEN;
	}
	@Override
	public final boolean p_AsBool(){
		// Differs from c_EX_Less only by accepting a zero comparison, so 2 against 2 gives true.
		return m_children0.p_Compare6(m_children1) <= 0.0F;
	}
	public static c_EX_LessEqual m__Inst_CreatePool(){
		return new c_EX_LessEqual().m_EX_LessEqual_new();
	}
	public static c_EX_LessEqual m__Inst_Allocate(){
		final c_EX_LessEqual p = m__inst_pool;
		if(p.p_Alone()){
			return(c_EX_LessEqual)p.p__Inst_Fact();
		}
		p.m_nxt.m__flags = 0;
		return(c_EX_LessEqual)p.m_nxt.p_Remove3();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_LessEqual().m_EX_LessEqual_new();
	}
	public final c_EX_LessEqual m_EX_LessEqual_new(){
		super.m_EX_FloatComparison_new();
		return this;
	}
}
