/*
 * Tests whether the first operand's string contains the string of any later operand. One operand
 * is written before the token, and the parser is asked for a tuple for the ones after it, so at
 * least two children are needed for completeness. The float, string and evaluated forms all come
 * from that one boolean: 1 or 0, "true" or "false", or the shared true and false instances.
 */
package uk.seltedor.nsfc;

class c_EX_Contains extends c_ExpressionWithVariableTuple{

	static String  m_TOKEN; static c_EX_Contains  m__inst_pool; static c_EX_Contains  m_inst; static int  m_tokenLength;

	
	public final c_EX_Contains m_EX_Contains_new(){super.m_ExpressionWithVariableTuple_new();

		return this;
	}
	@Override
	public final String  p_token(){ return c_EX_Contains.m_TOKEN; }
	public static c_EX_Contains  m__Inst_CreatePool(){ return new c_EX_Contains().m_EX_Contains_new();}

	// true if the first child's string contains any of the following children's strings
	@Override
	public final boolean p_AsBool(){
	
		c_Expression[] eA=m_children;
		int length2=bb_std_lang.length(eA);
		
		String s=m_children[0].p_AsString();

		int i=1;
		while (i<length2){
			String s2=eA[i].p_AsString();
				// An empty search string always matches, because indexOf returns 0 for it; the
				// loop stops at the first hit, so later operands are not evaluated.
				if ((s.indexOf((s2))!=-1)){
					return true;
				}
			i+=1;
		}

		return false;
	
	}
	@Override
	public final c_Instantiatable  p__Inst_Pool(){ return c_EX_Contains.m__inst_pool; }
	@Override
	public final c_Instantiatable  p__Inst_Fact(){ return new c_EX_Contains().m_EX_Contains_new();}

	@Override
	public final float p_AsFloat(){
		if (p_AsBool())return 1;
		else return 0;
	}
	@Override
	public final String p_AsString(){
		if (p_AsBool())return "true";
		else return "false";
	}


	public static c_EX_Contains m__Inst_Allocate(){
			c_EX_Contains y=c_EX_Contains.m__inst_pool; if (y.p_Alone()) return ((c_EX_Contains )y.p__Inst_Fact());
			y.m_nxt.m__flags=0; return ((c_EX_Contains )y.m_nxt.p_Remove3()); }

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=c_EX_Contains.m_tokenLength;
		// Requests a tuple so that the operands after the token are gathered as this expression's
		// further children.
		c_Phrase.m_RequestTuple();
		return c_EX_Contains.m__Inst_Allocate();
	}


	@Override
	public final c_Expression p_Evaluate2(){
		if (p_AsBool()) return c_EX_True.m_inst;
		else return c_EX_False.m_inst;
	}
	
	
	@Override 
	public final boolean p_Complete(){
		return (bb_std_lang.length(m_children)>1);
	}
	
	@Override
	public final int p_ParamsBefore(){
		return 1;
	}
	

}
