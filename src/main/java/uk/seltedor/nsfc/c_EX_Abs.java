/*
 * Prefix expression that returns the absolute value of its one operand through bb_math2.g_Abs2. It
 * also prints that value as text. p_Make moves the phrase cursor past the token and allocates from
 * the pool.
 */
package uk.seltedor.nsfc;

class c_EX_Abs extends c_Expression_1{
	public final c_EX_Abs m_EX_Abs_new(){
		super.m_Expression_1_new();
		return this;
	}
	static String m_TOKEN;
	@Override
	public final String p_token(){
		return c_EX_Abs.m_TOKEN;
	}
	static c_EX_Abs m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Abs.m__inst_pool;
	}
	public static c_EX_Abs m__Inst_CreatePool(){
		return new c_EX_Abs().m_EX_Abs_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_EX_Abs().m_EX_Abs_new());
	}
	static c_EX_Abs m_inst;
	@Override
	public final int p_Bake2(c_PooledNode2 arg_e){
		return 0;
	}
	@Override
	public final float p_AsFloat(){
		return bb_math2.g_Abs2(m_children0.p_AsFloat());
	}
	@Override
	public final boolean p_AsBool(){
		// The int is widened back to float for the test, so an operand of 0.7 truncates to 0 and
		// gives false, while 1.0 gives true.
		return (int)(p_AsFloat())!=0.0f;
	}
	@Override
	public final String p_AsString(){
		// The text is bb_empty.g_emptyString followed by String.valueOf of the float, so 3 prints
		// as 3.0.
		return bb_empty.g_emptyString+String.valueOf(p_AsFloat());
	}
	@Override
	public final int p_ParamsAfter(){
		// Takes exactly one operand after the token.
		return 1;
	}
	// Reuses a pooled instance when one is free, otherwise makes a new one
	public static c_EX_Abs m__Inst_Allocate(){
		if(c_EX_Abs.m__inst_pool.p_Alone())return (c_EX_Abs)(c_EX_Abs.m__inst_pool.p__Inst_Fact());
		c_EX_Abs.m__inst_pool.m_nxt.m__flags=0;
		return (c_EX_Abs)(c_EX_Abs.m__inst_pool.m_nxt.p_Remove3());
	}
	static int m_tokenLength;
	@Override
	public final c_Expression p_Make(){
		// Steps past the token so that the operand is read next.
		c_Phrase.m_toke+=c_EX_Abs.m_tokenLength;
		return c_EX_Abs.m__Inst_Allocate();
	}
}
