/*
 * A variable reference resolved by label every time it is used, not once: each read or write first
 * searches from the current gel up through its parents for a variable with that label, then
 * forwards the call to it. It is never constant and always complete. Imprinting copies the label
 * and clears the link, and shelving clears the link, so a pooled or copied instance carries no old
 * target.
 */
package uk.seltedor.nsfc;

class c_EX_DynamicVarRef extends c_Expression{

	
	static c_EX_DynamicVarRef m__inst_pool;
	
	public static c_EX_DynamicVarRef m__Inst_Allocate(){
		c_EX_DynamicVarRef y=c_EX_DynamicVarRef.m__inst_pool; if (y.p_Alone()) return ((c_EX_DynamicVarRef )y.p__Inst_Fact());
		y.m_nxt.m__flags=0; return ((c_EX_DynamicVarRef )y.m_nxt.p_Remove3()); }
	
	String m_label=bb_empty.g_emptyString;


	public static c_EX_DynamicVarRef m__Inst_CreatePool(){ return new c_EX_DynamicVarRef().m_EX_DynamicVarRef_new(); }
	@Override
	public final c_Instantiatable p__Inst_Fact(){ return new c_EX_DynamicVarRef().m_EX_DynamicVarRef_new(); }
	@Override
	public final c_Instantiatable  p__Inst_Pool(){ return c_EX_DynamicVarRef.m__inst_pool; }

	public final c_EX_DynamicVarRef m_EX_DynamicVarRef_new(){super.m_Expression_new();
		return this;
	}
	
	
	/**
	 * Target found by the latest p_Link; it is rebuilt on every call, not cached.
	 */
	c_Expression m_link=null;
	
	// walks up from the current gel to the first one holding a variable with this label, skipping this reference itself
	public final int p_Link(){
		m_link=null;
		
		c_Gel g=QgrCurrent.ref;
				
		// Stops at the first gel whose lookup returns a variable other than this one; gels without
		// a variables map are skipped, and no match anywhere leaves m_link null.
		while (g!=null && m_link==null){
			if (g.m_variables!=null){
				c_Expression v=g.p_variablesGet(m_label);
				m_link=v;
				
				// Excluding itself stops a reference stored under its own label from forwarding to
				// itself and recursing without end; the search then moves on to the parent.
				if (m_link==this){
					m_link=null;
				}

			}
			g=(c_Gel) g.m_parent;
			
		}
		
		return 0;
	}
	
	
	
	@Override
	public final float p_AsFloat(){
		// Relinking on each read means a change of current gel between calls is seen.
		p_Link();
		return m_link.p_AsFloat();
	}
	
	@Override
	public final boolean p_AsBool(){
		p_Link();
		return m_link.p_AsBool();
	}

	
	@Override
	public final String p_AsString(){
		p_Link();
		return m_link.p_AsString();
	}
	
	@Override
	public final c_GColour p_AsColour(){
		p_Link();
		return m_link.p_AsColour();
	}
	
	@Override
	public final c_GImage p_AsImage(){
		p_Link();
		return m_link.p_AsImage();
	}
	
	@Override
	public final float p_Compare6(c_Expression e){
		p_Link();
		return m_link.p_Compare6(e);
	}
	
		
	@Override
	public final int p_Set8(c_Expression e){
		p_Link();
		m_link.p_Set8(e);
		return 0;
	}

	@Override
	public final int p_Set9(float v){
		p_Link();
		m_link.p_Set9(v);
		return 0;
	}

	@Override
	public final int p_Set11(String str){
		p_Link();
		m_link.p_Set11(str);
		return 0;
	}

	
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();

		// The imprinted copy gets the same label but no link, so it resolves afresh from its own
		// context.
		c_EX_DynamicVarRef ins = bb_std_lang.as(c_EX_DynamicVarRef.class, m_instance);
		
		ins.m_label=m_label;
		ins.m_link=null;
		
		return 0;
	}
	
	
	@Override
	public final boolean p_IsConst(){
		return false;
	}

	@Override
	public final boolean p_Complete(){
		return true;
	}
	
	@Override
	public final int p_Shelve(){
		m_link=null;
		super.p_Shelve();
		return 0;
	}
	
	
}
