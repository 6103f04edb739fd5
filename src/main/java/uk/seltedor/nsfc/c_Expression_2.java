/*
 * Two-operand expression that takes its operands from neighbouring phrase nodes, depending on how
 * many parameters come before it. It is constant, and bakes, only when both operands are constant.
 * Shelving recycles both operands before shelving itself.
 */
package uk.seltedor.nsfc;

//		Class Expression_2 extends ExpressionWithDependents
class c_Expression_2 extends c_ExpressionWithDependents
{
	public final c_Expression_2 m_Expression_2_new() {
		super.m_ExpressionWithDependents_new();
		return this;
	}
	c_Expression m_children0;
	c_Expression m_children1;
	public c_Expression_2() {
		m_children0=null;
		m_children1=null;
	}
	public final int p_Shelve() {
		if(m_children0!=null){
			m_children0.p_Shelve();
		}
		m_children0=null;
		if(m_children1!=null){
			m_children1.p_Shelve();
		}
		m_children1=null;
		super.p_Shelve();
		return 0;
	}
	public c_Instantiatable p__Inst_Fact() {
		return (new c_Expression_2().m_Expression_2_new());
	}
	static c_Expression_2 m__inst_pool;
	public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	public static c_Expression_2 m__Inst_CreatePool() {
		return (new c_Expression_2().m_Expression_2_new());
	}
	public final int p_AcquireDependents(c_PooledNode2 t_holder) {
		int t_size=p_ParamsBefore();
		// With two nodes before, the nearest previous node is the second operand, so it is taken
		// first to keep left-to-right order.
		if(t_size==2){
			m_children1=t_holder.p_PrevNode().p_Value();
			t_holder.p_PrevNode().p_Remove3();
			m_children0=t_holder.p_PrevNode().p_Value();
			t_holder.p_PrevNode().p_Remove3();
		}
		else{
			// With one node before (infix form), the first operand comes from before and the
			// second from after.
			if(t_size==1){
				m_children0=t_holder.p_PrevNode().p_Value();
				t_holder.p_PrevNode().p_Remove3();
				m_children1=t_holder.p_NextNode().p_Value();
				t_holder.p_NextNode().p_Remove3();
			}
			else{
				// With none before, removing the first next node makes the following node next, so
				// both reads use p_NextNode.
				if(t_size==0){
					m_children0=t_holder.p_NextNode().p_Value();
					t_holder.p_NextNode().p_Remove3();
					m_children1=t_holder.p_NextNode().p_Value();
					t_holder.p_NextNode().p_Remove3();
				}
			}
		}
		return 0;
	}
	public final int p_ImprintInstance() {
		c_Expression_2 t_clone=bb_std_lang.as(c_Expression_2.class, m_instance);
		m_children0.p_InstantiateOnce();
		t_clone.m_children0=m_children0;
		m_children1.p_InstantiateOnce();
		t_clone.m_children1=m_children1;
		return 0;
	}
	public final int p_ResolveLinks() {
		m_children0=c_Expression.m__Inst_Of(m_children0);
		m_children1=c_Expression.m__Inst_Of(m_children1);
		return 0;
	}
	public final boolean p_Complete() {
		// Only the first operand is checked, since every handled count of nodes before sets both
		// operands together.
		return m_children0!=null;
	}
	public boolean p_IsConst() {
		if(p_Complete()==false){
			return false;
		}
		return m_children0.p_IsConst() && m_children1.p_IsConst();
	}
	public int p_Bake2(c_PooledNode2 t_holder) {
		if(m_children0.p_IsConst() && m_children1.p_IsConst()){
			super.p_Bake2(t_holder);
		}
		return 0;
	}
	public final c_Expression p_Retain() {
		// Retain passes to both operands and stores whatever they return.
		m_children0=m_children0.p_Retain();
		m_children1=m_children1.p_Retain();
		return this;
	}
}
