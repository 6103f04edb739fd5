package uk.seltedor.nsfc;

/**
 * Base of the expressions that are shared as they are: constants and the parser's marker words
 * (their p_Make hands out one shared m_inst). Instantiating one yields the expression itself, and
 * shelving leaves it where it is, so a shared instance never enters a pool.
 */
class c_EX_NonInstantiated extends c_Expression
{
	public final c_EX_NonInstantiated m_EX_NonInstantiated_new(){
		super.m_Expression_new();
		return this;
	}
	static c_EX_NonInstantiated m__inst_pool;
	public static c_EX_NonInstantiated m__Inst_CreatePool(){
		return (new c_EX_NonInstantiated().m_EX_NonInstantiated_new());
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_EX_NonInstantiated().m_EX_NonInstantiated_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public int p_InstantiateOnce(){
		m_instance=this;
		return 0;
	}
	public int p_Shelve(){
		return 0;
	}
}
