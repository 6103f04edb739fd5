/*
 * Prefix expression that yields the arc tangent of its single operand times bb_std_lang.R2D.
 * p_Make steps the phrase cursor over the token and takes a pooled instance.
 */
package uk.seltedor.nsfc;

class c_EX_ATan extends c_Expression_1{
	public final c_EX_ATan m_EX_ATan_new(){
		super.m_Expression_1_new();
		return this;
	}
	static String m_TOKEN;
	@Override
	public final String p_token(){
		return c_EX_ATan.m_TOKEN;
	}
	static c_EX_ATan m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_ATan.m__inst_pool;
	}
	public static c_EX_ATan m__Inst_CreatePool(){
		return new c_EX_ATan().m_EX_ATan_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_EX_ATan().m_EX_ATan_new());
	}
	static c_EX_ATan m_inst;
	@Override
	public final int p_Bake2(c_PooledNode2 arg_e){
		return 0;
	}
	@Override
	public final float p_AsFloat(){
		// Math.atan accepts every finite operand and returns radians in -pi/2..pi/2, so only a NaN
		// operand gives NaN; an operand of 0 gives 0.
		return (float)(Math.atan(m_children0.p_AsFloat())*bb_std_lang.R2D);
	}
	@Override
	public final boolean p_AsBool(){
		// The value is truncated first, so a result of 0.5 is false while 1.2 is true.
		return (int)(p_AsFloat())!=0;
	}
	@Override
	public final int p_ParamsBefore(){
		return 0;
	}
	@Override
	public final int p_ParamsAfter(){
		// One operand follows the token and none precedes it.
		return 1;
	}
	// Reuses a pooled instance when one is free, otherwise makes a new one
	public static c_EX_ATan m__Inst_Allocate(){
		if(c_EX_ATan.m__inst_pool.p_Alone())return (c_EX_ATan)(c_EX_ATan.m__inst_pool.p__Inst_Fact());
		c_EX_ATan.m__inst_pool.m_nxt.m__flags=0;
		return (c_EX_ATan)(c_EX_ATan.m__inst_pool.m_nxt.p_Remove3());
	}
	static int m_tokenLength;
	@Override
	public final c_Expression p_Make(){
		// Advances the cursor by this token's length so the operand is parsed next.
		c_Phrase.m_toke+=c_EX_ATan.m_tokenLength;
		return c_EX_ATan.m__Inst_Allocate();
	}
}
