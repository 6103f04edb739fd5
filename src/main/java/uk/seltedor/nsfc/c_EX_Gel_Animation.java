/*
 * Exposes the current animation name as a string expression, reading and setting it through the
 * global current animation interface. Comparisons are ordered by string. p_Make dispatches a
 * following '.' to a sub-property taken from m_propertyMap, and otherwise chooses between this and
 * m_parinst based on the pending gel reference.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Animation extends c_EX_Gel_Attr{
	static c_EX_Gel_Animation m__inst_pool;
	static c_EX_Gel_Animation m_parinst;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Gel_Animation().m_EX_Gel_Animation_new2();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public static c_EX_Gel_Animation m__Inst_CreatePool(){
		return new c_EX_Gel_Animation().m_EX_Gel_Animation_new2();
	}
	public final c_EX_Gel_Animation m_EX_Gel_Animation_new(c_QuickGelRef qgr){
		super.m_EX_Gel_Attr_new();
		this.m_qgr=qgr;
		return this;
	}
	public final c_EX_Gel_Animation m_EX_Gel_Animation_new2(){
		super.m_EX_Gel_Attr_new();
		return this;
	}
	static c_EX_Gel_Animation m_inst;
	static c_StringMap5 m_propertyMap;
	public final float p_AsFloat(){
		// The numeric value is always 0; the name is only available through p_AsString.
		return 0.0f;
	}
	public final String p_AsString(){
		
		// With no current animation interface, this yields the shared empty string instead.
		if(bb_animinterface.g_currentAnimInterface!=null) return bb_animinterface.g_currentAnimInterface.getAnimation2();
		
		return bb_empty.g_emptyString;
	}
	public final float p_Compare6(c_Expression other){
		// Orders by Java string comparison of the two texts, returning the int result as a float.
		return p_AsString().compareTo(other.p_AsString());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Evaluate2(){
		return new c_EX_String().m_EX_String_new(p_AsString());
	}
	public final c_EX_Gel_Attr p_GetParInst(){
		return m_parinst;
	}
	c_EX_Gel_Animation(){
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		// Checks the line bounds before indexing so that a token at the end of the line is not
		// read past. A following '.' hands parsing on to the property expression matched at the
		// cursor.
		if(bb_std_lang.length(c_Phrase.m_line)>c_Phrase.m_toke && c_Phrase.m_line[c_Phrase.m_toke]==46/*'.'*/){
			return ((c_Expression)m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line,c_Phrase.m_toke,c_Phrase.m_length).p_Value()).p_Make();
		}else if(c_QuickGelRef.m_pending==QgrCurrent.inst){
			return this;
		}else{
			return m_parinst;
		}
	}
	public final int p_Set8(c_Expression from){
		
		// Setting is ignored when no animation interface is current.
		if(bb_animinterface.g_currentAnimInterface!=null) bb_animinterface.g_currentAnimInterface.setAnimation(from.p_AsString());
		
		return 0;
	}
	public final String p_token(){
		return m_TOKEN;
	}
	static int m_tokenLength;
	static String m_TOKEN;
}
