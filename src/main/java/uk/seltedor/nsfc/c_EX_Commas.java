/*
 * Formats its one following operand as a whole number with thousands separators. The float value
 * is got by parsing that formatted text back, so it depends on how the number parser handles the
 * separators, and truth is that float being non-zero. Evaluation folds to a string expression.
 * p_Make moves the shared parse position past the token before taking a pooled instance.
 */
package uk.seltedor.nsfc;

class c_EX_Commas extends ComboExpression{

	static String  m_TOKEN; static c_EX_Commas  m__inst_pool; static c_EX_Commas  m_inst; static int  m_tokenLength;

	public final c_EX_Commas m_EX_Commas_new(){super.m_ComboExpression_new();
		return this;
	}
	@Override
	public final String  p_token(){ return c_EX_Commas.m_TOKEN; }
	public static c_EX_Commas  m__Inst_CreatePool(){ return new c_EX_Commas().m_EX_Commas_new();}
	@Override
	public final c_Instantiatable  p__Inst_Pool(){ return c_EX_Commas.m__inst_pool; }
	@Override
	public final c_Instantiatable  p__Inst_Fact(){ return new c_EX_Commas().m_EX_Commas_new();}

	@Override
	public final String p_AsString(){
		// The cast truncates toward zero, so 1234.9 is formatted as 1234 and -7.8 as -7.
		return bb_various.g_GetStringNumberWithCommas((int) (m_children[0].p_AsFloat()));
	}
	@Override
	public final float p_AsFloat(){
		return bb_numberparser.g_TryStrToFloat(p_AsString());
	}
	@Override
	public final boolean p_AsBool(){
		return p_AsFloat()!=0;
	}
	public static c_EX_Commas m__Inst_Allocate(){
		c_EX_Commas y=c_EX_Commas.m__inst_pool; if (y.p_Alone()) return ((c_EX_Commas )y.p__Inst_Fact());
		y.m_nxt.m__flags=0; return ((c_EX_Commas )y.m_nxt.p_Remove3()); }
	
	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=c_EX_Commas.m_tokenLength;
		return c_EX_Commas.m__Inst_Allocate();
	}
	@Override
	public final c_Expression p_Evaluate2(){
		return new c_EX_String().m_EX_String_new(p_AsString());
	}
	@Override
	public final boolean p_IsConst(){
		// Constant only once the child slot is filled and that child is itself constant.
		if (!p_Complete()) return false;
		return m_children[0].p_IsConst();
	}


	@Override public final int p_ParamsAfter() {
		return 1;
	}	
	
}
