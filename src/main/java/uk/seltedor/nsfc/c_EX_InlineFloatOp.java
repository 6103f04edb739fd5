/*
 * Base for inline float operators. Comparison returns the plain difference of the two float
 * values, so 5 against 3 gives 2 and a positive result means greater. The string form passes
 * p_AsFloat through g_StringIntOrFloat. Its pool and factory accessors are not final, so
 * subclasses can override them.
 */
package uk.seltedor.nsfc;

class c_EX_InlineFloatOp extends c_EX_InlineOp
{
	public final c_EX_InlineFloatOp m_EX_InlineFloatOp_new(){
		super.m_EX_InlineOp_new();
		return this;
	}
	public c_Instantiatable p__Inst_Fact(){return new c_EX_InlineFloatOp().m_EX_InlineFloatOp_new();}
	public static c_EX_InlineFloatOp m__Inst_CreatePool(){
		return new c_EX_InlineFloatOp().m_EX_InlineFloatOp_new();
	}
	static c_EX_InlineFloatOp m__inst_pool;
	public c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	public final float p_Compare6(c_Expression t_with){
		return p_AsFloat()-t_with.p_AsFloat();
	}
	public final String p_AsString(){
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}
}
