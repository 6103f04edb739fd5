/*
 * Pooled expression that forwards every read, write and comparison to another expression found by
 * label, caching that target in m_link. The search begins from QgrCurrent.ref, so the Gel that is
 * current at first use decides which variable is found. p_Shelve drops the cache, and
 * p_ImprintInstance gives each copy the label with an empty link so that it resolves on its own.
 */
package uk.seltedor.nsfc;

// A variable reference that is resolved on first use by searching the
// enclosing Gels, starting from the current one's parent, for a variable
// with the same label.
class c_EX_InheritVarRef extends c_Expression
{
	/**
	 * Name that is looked up in each ancestor's variables.
	 */
	String m_label=bb_empty.g_emptyString;
	/**
	 * Stays null until p_Link finds a match, and stays null if no ancestor holds the label.
	 */
	c_Expression m_link=null;
	public final c_EX_InheritVarRef m_EX_InheritVarRef_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_EX_InheritVarRef m__Inst_CreatePool(){
		return new c_EX_InheritVarRef().m_EX_InheritVarRef_new();
	}
	static c_EX_InheritVarRef m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	public final c_Instantiatable p__Inst_Fact(){return new c_EX_InheritVarRef().m_EX_InheritVarRef_new();}
	public final boolean p_AsBool(){
		p_Link();
		return m_link.p_AsBool();
	}
	public final c_GColour p_AsColour(){
		p_Link();
		return m_link.p_AsColour();
	}
	public final float p_AsFloat(){
		p_Link();
		return m_link.p_AsFloat();
	}
	public final c_GImage p_AsImage(){
		p_Link();
		return m_link.p_AsImage();
	}
	public final String p_AsString(){
		p_Link();
		return m_link.p_AsString();
	}
	public final float p_Compare6(c_Expression t_with){
		p_Link();
		return m_link.p_Compare6(t_with);
	}
	public final boolean p_Complete(){
		return true;
	}
	public final int p_Link(){
		// Once resolved, the target is kept until p_Shelve clears it.
		if(m_link!=null){
			return 0;
		}
		c_Gel t_scan=QgrCurrent.ref;
		do{
			t_scan=(c_Gel)t_scan.m_parent;
			// The loop ends at the root or after a match; e.g. with a match at the grandparent,
			// the lookup runs twice and the third pass exits on the non-null link.
			if(t_scan==null || m_link!=null){
				break;
			}
			// Gels with no variable table are skipped without a lookup.
			if(t_scan.m_variables!=null){
				m_link=t_scan.p_variablesGet(m_label);
				// Never link to itself; keep searching further up
				if(m_link==this){
					m_link=null;
				}
			}
		}while(!(false));
		return 0;
	}
	public final int p_Set11(final String t_s){
		p_Link();
		m_link.p_Set11(t_s);
		return 0;
	}
	public final int p_Set8(c_Expression t_from){
		p_Link();
		m_link.p_Set8(t_from);
		return 0;
	}
	public final int p_Set9(float t_f){
		p_Link();
		m_link.p_Set9(t_f);
		return 0;
	}
	public final int p_Shelve(){
		// Clearing the link makes a later use run the search again.
		m_link=null;
		super.p_Shelve();
		return 0;
	}
	public final boolean p_IsConst(){
		return false;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		// The copy gets this label but a null link, so it searches from whichever Gel is current
		// when it is first used.
		final c_EX_InheritVarRef i=bb_std_lang.as(c_EX_InheritVarRef.class, m_instance);
		i.m_label=m_label;
		i.m_link=null;
		return 0;
	}
	public static c_EX_InheritVarRef m__Inst_Allocate(){
		c_EX_InheritVarRef t_h=c_EX_InheritVarRef.m__inst_pool;
		if(t_h.p_Alone()){
			return (c_EX_InheritVarRef)t_h.p__Inst_Fact();
		}else{
			t_h.m_nxt.m__flags=0;
			return (c_EX_InheritVarRef)(t_h.m_nxt.p_Remove3());
		}
	}
}
