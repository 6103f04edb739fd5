/*
 * Inline operator that joins the string forms of its left and right operands, in that order. Its
 * float value re-parses the joined text, so operands "1" and "2" give whatever the parser makes of
 * "12". Evaluation yields a string expression. p_Make advances the shared parse position past the
 * token and takes an instance from the pool.
 */
package uk.seltedor.nsfc;

class c_EX_Concat extends c_EX_InlineOp{

	static String  m_TOKEN; static c_EX_Concat  m__inst_pool; static c_EX_Concat  m_inst; static int  m_tokenLength;

	public static c_EX_Concat m__Inst_Allocate(){
			c_EX_Concat y=c_EX_Concat.m__inst_pool; if (y.p_Alone()) return ((c_EX_Concat )y.p__Inst_Fact());
			y.m_nxt.m__flags=0; return ((c_EX_Concat )y.m_nxt.p_Remove3()); }

	public static c_EX_Concat  m__Inst_CreatePool(){ return new c_EX_Concat().m_EX_Concat_new();}
	
	public final c_EX_Concat m_EX_Concat_new(){super.m_EX_InlineOp_new();
		return this;
	}
	
	@Override
	public final float p_AsFloat(){
		return bb_numberparser.g_TryStrToFloat(p_AsString());
	}
	@Override
	public final String p_AsString(){
		return m_children0.p_AsString()+m_children1.p_AsString();
	}
	@Override
	public final c_Expression p_Evaluate2(){
		return new c_EX_String().m_EX_String_new(p_AsString());
	}
	@Override
	public final c_Expression p_Make(){
		// Consuming the token first leaves the parse position on the character after the operator
		// for the next operand.
		c_Phrase.m_toke+=c_EX_Concat.m_tokenLength;
		return c_EX_Concat.m__Inst_Allocate();
	}

	@Override
	public final c_Instantiatable  p__Inst_Fact(){ return new c_EX_Concat().m_EX_Concat_new();}
	@Override
	public final c_Instantiatable  p__Inst_Pool(){ return c_EX_Concat.m__inst_pool; }
	@Override
	public final String  p_token(){ return m_TOKEN; }




}
