package uk.seltedor.nsfc;

/**
 * The empty value: fills a missing parameter or an empty slot between separators. It is complete
 * but not defined, so popping it as a parameter gives the caller's default.
 */
class c_EX_Null extends c_EX_NonInstantiated
{
	static c_EX_Null m__inst_pool;
	static c_EX_Null m_inst;
	public final c_EX_Null m_EX_Null_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public static c_EX_Null m__Inst_CreatePool(){
		return (new c_EX_Null().m_EX_Null_new());
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_EX_Null().m_EX_Null_new());
	}
	public final boolean p_Defined(){
		return false;
	}
	public final boolean p_Complete(){
		return true;
	}
	public final boolean p_IsConst(){
		return true;
	}
}
