/*
 * Maximum function node. Although it extends the inline float operator base, it takes no
 * parameters before its token and two after, in function-call form.
 */
package uk.seltedor.nsfc;

class c_EX_Max extends c_EX_InlineFloatOp{

	public final c_EX_Max m_EX_Max_new(){
		super.m_EX_InlineFloatOp_new();
		return this;
	}
	@Override
	public final int p_ParamsBefore(){
		return 0;
	}

	static String m_TOKEN;
	@Override
	public final String p_token(){
		return m_TOKEN;
	}
	static c_EX_Max m__inst_pool;
	static c_EX_Max m_inst;
	static int m_tokenLength;
	public static c_EX_Max m__Inst_CreatePool(){
		return new c_EX_Max().m_EX_Max_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return(c_Instantiatable)(new c_EX_Max().m_EX_Max_new());
	}
	public static c_EX_Max m__Inst_Allocate(){
		final c_EX_Max p=m__inst_pool;
		if(p.p_Alone()){
			return(c_EX_Max)p.p__Inst_Fact();
		}
		
		p.m_nxt.m__flags = 0;
		return(c_EX_Max)p.m_nxt.p_Remove3();
	}
	@Override
	public final float p_AsFloat(){
		return bb_math2.g_Max2(m_children0.p_AsFloat(), m_children1.p_AsFloat());
	}
	@Override
	public final boolean p_AsBool(){
		// Truthiness truncates toward zero before testing, so a maximum of 0.4 and 0.2 gives 0.4,
		// which casts to 0 and reads false.
		return((int)(p_AsFloat())) != 0;
	}
	@Override
	public final c_Expression p_Make(){
		// Consumes the token length from the shared cursor before taking a node from the pool.
		c_Phrase.m_toke += m_tokenLength;
		return c_EX_Max.m__Inst_Allocate();
	}
	@Override
	public final int p_ParamsAfter(){
		return 2;
	}
}
