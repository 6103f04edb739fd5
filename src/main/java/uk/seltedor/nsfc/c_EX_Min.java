/*
 * Minimum function node written in prefix form, with no parameters before its token and two after.
 * Its float result is the smaller child value.
 */
package uk.seltedor.nsfc;

class c_EX_Min extends c_EX_InlineFloatOp{
	static String m_TOKEN;
	@Override public final String p_token(){
		return m_TOKEN;
	}
	static c_EX_Min m__inst_pool;
	static c_EX_Min m_inst;
	static int m_tokenLength;
	public static c_EX_Min m__Inst_CreatePool(){
		return new c_EX_Min().m_EX_Min_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact() {
		return(c_Instantiatable)(new c_EX_Min().m_EX_Min_new());
	}
	public final c_EX_Min m_EX_Min_new(){
		super.m_EX_InlineFloatOp_new();
		return this;
	}
	public static c_EX_Min m__Inst_Allocate(){
		final c_EX_Min p = m__inst_pool;
		if(p.p_Alone()) {
			return(c_EX_Min)p.p__Inst_Fact();
		}
		
		p.m_nxt.m__flags = 0;
		return(c_EX_Min)p.m_nxt.p_Remove3();
	}
	@Override public final float p_AsFloat(){
		return bb_math2.g_Min2(this.m_children0.p_AsFloat(), this.m_children1.p_AsFloat());
	}
	@Override public final int p_ParamsBefore(){
		return 0;
	}
	@Override public final int p_ParamsAfter(){
		return 2;
	}
	@Override public final boolean p_AsBool(){
		// The float is truncated toward zero, so Min(1.5, 3) gives 1.5, which casts to 1 and reads
		// true, while Min(-0.7, 2) gives -0.7, which casts to 0 and reads false.
		return((int)(this.p_AsFloat())) != 0;
	}
	@Override public final c_Expression p_Make(){
		// Moves the shared cursor past the token before allocating from the pool.
		c_Phrase.m_toke += m_tokenLength;
		return c_EX_Min.m__Inst_Allocate();
	}
}
