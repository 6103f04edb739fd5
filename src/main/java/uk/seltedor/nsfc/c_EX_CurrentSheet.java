/*
 * Parses the current-sheet token, sets the pending gel reference to the current one, then looks up
 * the sheet property named right after the token and returns whatever that property's p_Make
 * produces.
 */
package uk.seltedor.nsfc;

class c_EX_CurrentSheet extends c_EX_Sheet{

	static String  m_TOKEN; static c_EX_CurrentSheet  m__inst_pool; static c_EX_CurrentSheet  m_inst; static int  m_tokenLength;
	
	public final c_EX_CurrentSheet m_EX_CurrentSheet_new(){super.m_EX_Sheet_new();
		return this;
	}
	public static c_EX_CurrentSheet  m__Inst_CreatePool(){ return new c_EX_CurrentSheet().m_EX_CurrentSheet_new();}
	
	
	
	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += c_EX_CurrentSheet.m_tokenLength;
			
		// Must come before the property is made so that making it can read the pending reference.
		c_QuickGelRef.m_pending=QgrCurrent.inst;
		
		c_Node8 nd = c_EX_Sheet.m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line, c_Phrase.m_toke, c_Phrase.m_length);
		if (nd!=null){
			c_Expression e = (c_Expression) nd.p_Value();
			return e.p_Make();
		}
		// An unmatched property name returns null after the token has been consumed.
		return null;

	}
	

	@Override
	public final c_Instantiatable  p__Inst_Fact(){ return new c_EX_CurrentSheet().m_EX_CurrentSheet_new();}
	
	@Override
	public final c_Instantiatable  p__Inst_Pool(){ return c_EX_CurrentSheet.m__inst_pool; }
	
	@Override
	public final String  p_token(){ return c_EX_CurrentSheet.m_TOKEN; }
		
}
