/*
 * Comparison expression that is true when p_Compare6 of the first child against the second is zero
 * or positive; e.g. 3 against 3 gives true. It has no p_Make of its own and is allocated by
 * c_EX_Greater.p_Make when '>' is followed by '='.
 */
package uk.seltedor.nsfc;

class c_EX_GreaterEqual extends c_EX_FloatComparison
{
	public static c_EX_GreaterEqual m__Inst_Allocate(){
		// A node after the pool head is reused with its m__flags cleared; with none there, the
		// factory builds one.
		c_EX_GreaterEqual t_h=c_EX_GreaterEqual.m__inst_pool;
		if(t_h.p_Alone()){
			return (c_EX_GreaterEqual)t_h.p__Inst_Fact();
		}else{
			t_h.m_nxt.m__flags=0;
			return (c_EX_GreaterEqual)(t_h.m_nxt.p_Remove3());
		}
	}
	public static c_EX_GreaterEqual m__Inst_CreatePool(){
		return new c_EX_GreaterEqual().m_EX_GreaterEqual_new();
	}
	public final c_EX_GreaterEqual m_EX_GreaterEqual_new(){
		super.m_EX_FloatComparison_new();
		return this;
	}
	public final boolean p_AsBool(){
		return m_children0.p_Compare6(m_children1)>=.0f;
	}
	public final c_Instantiatable p__Inst_Fact(){return new c_EX_GreaterEqual().m_EX_GreaterEqual_new();}
	static c_EX_GreaterEqual m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	static String m_TOKEN;
	public final String p_token(){return m_TOKEN;}
}
