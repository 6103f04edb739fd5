/*
 * A constant false value: reads give false, 0.0 and "false", and it is always complete and
 * constant. p_Make returns the single shared m_inst instead of allocating, so every false in a
 * phrase is the same object.
 */
package uk.seltedor.nsfc;

class c_EX_False extends c_EX_NonInstantiated
{
	public final c_EX_False m_EX_False_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static String m_TOKEN;
	public final String p_token(){
		return m_TOKEN;
	}
	static int m_tokenLength;
	public final float p_Compare6(c_Expression t_with){
		// The difference is taken with false as zero. Compared with an operand reading 1.0, it
		// gives -1.0; compared with False or Float 0, it gives 0, which Equal treats as equal.
		return .0f-t_with.p_AsFloat();
	}
	public final boolean p_AsBool(){
		return false;
	}
	public final float p_AsFloat(){
		return .0f;
	}
	public final String p_AsString(){
		return "false";
	}
	public final boolean p_Complete(){
		return true;
	}
	public final boolean p_IsConst(){
		return true;
	}
	static c_EX_False m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_False().m_EX_False_new();
	}
	public static c_EX_False m__Inst_CreatePool(){
    	return new c_EX_False().m_EX_False_new();
	}
	public c_EX_False(){
	}
	static c_EX_False m_inst;
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		// Advances c_Phrase.m_toke past the token and returns the shared instance; no pooling is
		// involved.
		return m_inst;
	}
}
