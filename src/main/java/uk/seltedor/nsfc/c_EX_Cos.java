/*
 * Cosine of its one following operand, taken in degrees by scaling it with the degree-to-radian
 * constant before Math.cos. Truth truncates the result to an int, so 0 degrees (cosine 1) is true
 * while 60 degrees (cosine 0.5) gives 0 and is false. Baking does nothing and returns 0.
 */
package uk.seltedor.nsfc;

class c_EX_Cos extends c_Expression_1{
	

	static String  m_TOKEN; static c_EX_Cos  m__inst_pool; static c_EX_Cos  m_inst; static int  m_tokenLength;
	
	public final c_EX_Cos m_EX_Cos_new(){super.m_Expression_1_new();
		return this;
	}
	@Override
	public final String  p_token(){ return c_EX_Cos.m_TOKEN; }
	
	@Override
	public final boolean p_AsBool(){
		return ((int) (p_AsFloat())!=0);
	}
	// argument is in degrees
	@Override
	public final float p_AsFloat(){
		float f1=m_children0.p_AsFloat();
		return (float) (Math.cos((f1*(bb_std_lang.D2R))));
	}

	public static c_EX_Cos m__Inst_CreatePool(){ return new c_EX_Cos().m_EX_Cos_new(); }
	@Override
	public final c_Instantiatable  p__Inst_Pool(){ return c_EX_Cos.m__inst_pool; }
	@Override
	public final c_Instantiatable  p__Inst_Fact(){ return new c_EX_Cos().m_EX_Cos_new(); }
	public static c_EX_Cos m__Inst_Allocate(){
			c_EX_Cos y=c_EX_Cos.m__inst_pool; if (y.p_Alone()) return ((c_EX_Cos )y.p__Inst_Fact());
			y.m_nxt.m__flags=0; return ((c_EX_Cos )y.m_nxt.p_Remove3()); }
	
	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=c_EX_Cos.m_tokenLength;
		return c_EX_Cos.m__Inst_Allocate();
	}
	@Override
	public final int p_Bake2(c_PooledNode2 nd){
		return 0;
	}


	@Override public final int p_ParamsBefore() {
		return 0;
	}
	@Override public final int p_ParamsAfter() {
		return 1;
	}	

}
