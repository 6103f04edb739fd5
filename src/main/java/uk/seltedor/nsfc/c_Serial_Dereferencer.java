/*
 * Node in a serial expression tree that passes dereferencing and labelling through to its single
 * child. p_Dereference returns the child's own dereference result, not this node. p_GetLabel
 * returns the child's label when the child is a c_Serialisable, and the empty string otherwise.
 * Instances come from the shared static pool through m__Inst_Allocate.
 */
package uk.seltedor.nsfc;

class c_Serial_Dereferencer extends c_Serial_Expression{
	//Global.
	static c_Serial_Dereferencer m__inst_pool;
	//Public.
	public static c_Serial_Dereferencer m__Inst_Allocate(){
		// With no other entry in the pool, a fresh instance is built by the factory. Otherwise the
		// entry after the pool head has its flags cleared and is unlinked for reuse.
		if(m__inst_pool.p_Alone()){
			return (c_Serial_Dereferencer)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags=0;
		return (c_Serial_Dereferencer)m__inst_pool.m_nxt.p_Remove3();
	}
	//Public.
	public static c_Serial_Dereferencer m__Inst_CreatePool(){
		c_Serial_Dereferencer t_inst=null;
		t_inst=(new c_Serial_Dereferencer()).m_Serial_Dereferencer_new();
		return t_inst;
	}
	//Public.
	public final c_Serial_Dereferencer m_Serial_Dereferencer_new(){
		super.m_Serial_Expression_new();
		return this;
	}
	@Override
	public final c_Expression p_Dereference(){
		// The parent returns itself here. Forwarding instead makes a chain of dereferencers
		// collapse to whatever the innermost child dereferences to.
		return m_children[0].p_Dereference();
	}
	@Override
	public final String p_GetLabel(){
		c_Serialisable t_s=bb_std_lang.as(c_Serialisable.class,m_children[0]);
		if(((t_s)!=null)){
			return t_s.p_GetLabel();
		}
		return bb_empty.g_emptyString;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		c_Serial_Dereferencer t_inst=null;
		t_inst=(new c_Serial_Dereferencer()).m_Serial_Dereferencer_new();
		return t_inst;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
