/*
 * Parses the fixed prefix "bakedTrans." and hands off to whichever baked-transform property
 * matches the text just after it; that property's own p_Make builds the result.
 */
package uk.seltedor.nsfc;

class c_EX_CurrentBakedTrans extends c_EX_BakedTrans {

	static c_EX_CurrentBakedTrans m__inst_pool;
	static c_EX_CurrentBakedTrans m_inst;

	public final c_EX_CurrentBakedTrans m_EX_CurrentBakedTrans_new(){super.m_EX_BakedTrans_new();
		return this;
	}
	@Override
	public final c_Expression p_Make(){
		// The length comes from p_token rather than a stored length, so changing the prefix string
		// alone keeps the skip correct.
		c_Phrase.m_toke += p_token().length();

		c_Node8 nd = c_EX_BakedTrans.m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line, c_Phrase.m_toke, c_Phrase.m_length);
		if (nd!=null){
			c_Expression e = (c_Expression) nd.p_Value();
			return e.p_Make();
		}
		// An unknown property name gives null, with the position already past the prefix.
		return null;
	}	
	
	public static c_EX_CurrentBakedTrans  m__Inst_CreatePool(){ return new c_EX_CurrentBakedTrans().m_EX_CurrentBakedTrans_new();}
	
	@Override
	public final c_Instantiatable  p__Inst_Pool(){ return c_EX_CurrentBakedTrans.m__inst_pool; }
	
	@Override
	public final c_Instantiatable  p__Inst_Fact(){ return new c_EX_CurrentBakedTrans().m_EX_CurrentBakedTrans_new();}

	@Override public final String  p_token() { return "bakedTrans."; }
	
}
