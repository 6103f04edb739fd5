/*
 * Holds an expression node with exactly three child expressions. p_AcquireDependents fills the
 * three slots from the linked list around the node's own list entry. It takes as many operands
 * from before the node as p_ParamsBefore reports and the rest from after it, removing each
 * neighbour it takes. Once filled, the children are handed to an instance by p_ImprintInstance,
 * remapped by p_ResolveLinks and released by p_Shelve, which nulls them so that p_Complete reads
 * false again.
 */
package uk.seltedor.nsfc;

//3 children
class c_Expression_3 extends c_ExpressionWithDependents{
	c_Expression m_children0=null;
	c_Expression m_children1=null;
	c_Expression m_children2=null;
	public final c_Expression_3 m_Expression_3_new(){
		super.m_ExpressionWithDependents_new();
		return this;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_Expression_3().m_Expression_3_new());
	}
	static c_Expression_3 m__inst_pool;
	public static c_Expression_3 m__Inst_CreatePool(){
		return((new c_Expression_3().m_Expression_3_new()));
	}
	public c_Instantiatable p__Inst_Pool(){
		return(m__inst_pool);
	}
	public final int p_AcquireDependents(c_PooledNode2 t_node){
		// Previous neighbours are read nearest first, so they fill the highest slot before the
		// node. For example, with two before, the entry just behind becomes children1, the one
		// behind that becomes children0, and the entry just after becomes children2. Each read is
		// followed by a removal, so the next PrevNode or NextNode call reaches the following
		// neighbour.
		int t_pb=p_ParamsBefore();
		if(t_pb==3){
			m_children2=t_node.p_PrevNode().p_Value();
			t_node.p_PrevNode().p_Remove3();
			m_children1=t_node.p_PrevNode().p_Value();
			t_node.p_PrevNode().p_Remove3();
			m_children0=t_node.p_PrevNode().p_Value();
			t_node.p_PrevNode().p_Remove3();
		}else{
			if(t_pb==2){
				m_children1=t_node.p_PrevNode().p_Value();
				t_node.p_PrevNode().p_Remove3();
				m_children0=t_node.p_PrevNode().p_Value();
				t_node.p_PrevNode().p_Remove3();
				m_children2=t_node.p_NextNode().p_Value();
				t_node.p_NextNode().p_Remove3();
			}else{
				if(t_pb==1){
					m_children0=t_node.p_PrevNode().p_Value();
					t_node.p_PrevNode().p_Remove3();
					m_children1=t_node.p_NextNode().p_Value();
					t_node.p_NextNode().p_Remove3();
					m_children2=t_node.p_NextNode().p_Value();
					t_node.p_NextNode().p_Remove3();
				}else{
					// A value outside 0 to 3 matches no branch and leaves the slots as they were.
					if(t_pb==0){
						m_children0=t_node.p_NextNode().p_Value();
						t_node.p_NextNode().p_Remove3();
						m_children1=t_node.p_NextNode().p_Value();
						t_node.p_NextNode().p_Remove3();
						m_children2=t_node.p_NextNode().p_Value();
						t_node.p_NextNode().p_Remove3();
					}
				}
			}
		}
		return 0;
	}
	public final int p_ImprintInstance(){
		// The instance gets the same child references, and each child is asked to instantiate
		// before it is handed over.
		c_Expression_3 t_t=bb_std_lang.as(c_Expression_3.class,m_instance);
		m_children0.p_InstantiateOnce();
		t_t.m_children0=m_children0;
		m_children1.p_InstantiateOnce();
		t_t.m_children1=m_children1;
		m_children2.p_InstantiateOnce();
		t_t.m_children2=m_children2;
		return 0;
	}
	public final int p_ResolveLinks(){
		m_children0=c_Expression.m__Inst_Of(m_children0);
		m_children1=c_Expression.m__Inst_Of(m_children1);
		m_children2=c_Expression.m__Inst_Of(m_children2);
		return 0;
	}
	public final boolean p_Complete(){
		// Only the first slot is tested, because each acquire branch fills all three slots
		// together.
		return m_children0!=null;
	}
	public final boolean p_IsConst(){
		if(p_Complete()==false){
			return false;
		}
		// The && chain stops at the first child that is not constant.
		return m_children0.p_IsConst() && m_children1.p_IsConst() && m_children2.p_IsConst();
	}
	public final int p_Shelve(){
		// Null slots are skipped, so shelving an incomplete node is allowed. Children are shelved
		// before their slots are cleared and before the base class shelves itself.
		if(m_children0!=null){
			m_children0.p_Shelve();
		}
		m_children0=null;
		if(m_children1!=null){
			m_children1.p_Shelve();
		}
		m_children1=null;
		if(m_children2!=null){
			m_children2.p_Shelve();
		}
		m_children2=null;
		super.p_Shelve();
		return 0;
	}
	public int p_Bake2(c_PooledNode2 t_node){
		// Unlike p_IsConst, this does not check p_Complete first, so it expects a complete node.
		// Baking is passed to the base class only when all three children are constant.
		if(m_children0.p_IsConst() && m_children1.p_IsConst() && m_children2.p_IsConst()){
			super.p_Bake2(t_node);
		}
		return 0;
	}
	public final c_Expression p_Retain(){
		// Each child is replaced by whatever its own p_Retain returns, so retaining walks the
		// whole subtree.
		m_children0=m_children0.p_Retain();
		m_children1=m_children1.p_Retain();
		m_children2=m_children2.p_Retain();
		return this;
	}
}
