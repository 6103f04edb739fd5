/*
 * Inline float division of the left operand by the right. Division by zero follows Java float
 * rules and yields Infinity or NaN, with no exception. When parsing, a second copy of the token's
 * first character straight after it turns the rest of the line into skipped text.
 */
package uk.seltedor.nsfc;

class c_EX_Divide extends c_EX_InlineFloatOp{

	static String  m_TOKEN; static c_EX_Divide  m__inst_pool; static c_EX_Divide  m_inst; static int  m_tokenLength;
	
	public final c_EX_Divide m_EX_Divide_new(){super.m_EX_InlineFloatOp_new();
		return this;
	}
	@Override
	public final String  p_token(){ return c_EX_Divide.m_TOKEN; }
	public static c_EX_Divide  m__Inst_CreatePool(){ return new c_EX_Divide().m_EX_Divide_new();}

	@Override
	public final c_Instantiatable  p__Inst_Fact(){ return new c_EX_Divide().m_EX_Divide_new();}
	
	public static c_EX_Divide m__Inst_Allocate(){
			c_EX_Divide y=c_EX_Divide.m__inst_pool; if (y.p_Alone()) return ((c_EX_Divide )y.p__Inst_Fact());
			y.m_nxt.m__flags=0; return ((c_EX_Divide )y.m_nxt.p_Remove3()); }
	
	@Override
	public final c_Instantiatable  p__Inst_Pool(){ return c_EX_Divide.m__inst_pool; }
	
	@Override
	public final float p_AsFloat(){
		return m_children0.p_AsFloat()/m_children1.p_AsFloat();
	}
	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=c_EX_Divide.m_tokenLength;
		// The length check keeps the index in range when the token ends the line. For example, if
		// the token were "/", a line "x // note" would hit this branch after the first "/".
		if (bb_std_lang.length(c_Phrase.m_line)>c_Phrase.m_toke && (c_Phrase.m_line[c_Phrase.m_toke]==p_token().charAt(0))){
			//a doubled token skips the rest of the line
			c_Phrase.m_toke=bb_std_lang.length(c_Phrase.m_line);
			// Null tells the parser there is no expression here; the jump to the line's end stops
			// further parsing of that line.
			return null;
		}
		return c_EX_Divide.m__Inst_Allocate();
	}

	
}
