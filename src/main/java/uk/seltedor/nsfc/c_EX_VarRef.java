/*
 * Acts as an alias for another expression, forwarding every read, write, retain and evaluation to
 * the target it holds. Nodes are pooled like the other expressions, and shelving drops the target
 * before the base class shelves the node.
 */
package uk.seltedor.nsfc;

class c_EX_VarRef extends c_Expression{
	static c_EX_VarRef m__inst_pool;
	/**
	 * Must be non-null before any accessor or setter runs; the no-argument constructor used by the
	 * pool leaves it unset.
	 */
	c_Expression m_ref=null;
	public static c_EX_VarRef m__Inst_Allocate()
	{ 
		c_Instantiatable p;
		if(m__inst_pool.p_Alone()){
			p = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			p = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_VarRef)p; 
	}
	public static c_EX_VarRef m__Inst_CreatePool(){ return new c_EX_VarRef().m_EX_VarRef_new2(); }	
	public final c_EX_VarRef m_EX_VarRef_new(c_Expression t_exp){
		super.m_Expression_new();
		m_ref=t_exp;
		return this;
	}
	public final c_EX_VarRef m_EX_VarRef_new2(){
		super.m_Expression_new();
		return this;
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
	public final float p_AsFloat(){
		return m_ref.p_AsFloat();
	}
	@Override
	public final String p_AsString(){
		return m_ref.p_AsString();
	}
	@Override
	public final boolean p_AsBool(){
		return m_ref.p_AsBool();
	}
	@Override
	public final c_GColour p_AsColour(){
		return m_ref.p_AsColour();
	}
	@Override
	public final c_GImage p_AsImage(){
		return m_ref.p_AsImage();
	}
	@Override
	public final int p_Set8(c_Expression t_exp){
		m_ref.p_Set8(t_exp);
		return 0;
	}
	@Override
	public final int p_Set9(float t_val){
		m_ref.p_Set9(t_val);
		return 0;
	}
	@Override
	public final int p_Set11(String t_val){
		m_ref.p_Set11(t_val);
		return 0;
	}
	@Override
	public final c_Expression p_Retain(){
		// Hands back the target itself rather than this wrapper.
		return m_ref;
	}
	@Override
	public final c_Expression p_Evaluate2(){
		return m_ref.p_Evaluate2();
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
	    return new c_EX_VarRef().m_EX_VarRef_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final int p_Shelve(){
		// Cleared first so a pooled node keeps no link to its former target.
		m_ref=null;
		super.p_Shelve();
		return 0;
	}
}
