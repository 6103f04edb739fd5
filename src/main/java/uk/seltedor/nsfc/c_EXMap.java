/*
 * Looks up a style element by the span a temporary expression covers on the current phrase line,
 * giving null when no node matches.
 */
package uk.seltedor.nsfc;

class c_EXMap extends c_StringMap17{
	public final c_EXMap m_EXMap_new(){
		super.m_StringMap_new();
		return this;
	}
	public final StyleElement p_GetWithTempExp(c_EX_TempExp exp){
		c_Node53 node=p_GetNodeMatchingRange2(c_Phrase.m_line,exp.m_s,exp.m_e);
		if(node!=null)return node.p_Value();
		return null;
	}
}
