/*
 * Single-operand expression that holds its operand in m_children0. The operand comes from the
 * previous node when ParamsBefore is positive, otherwise from the next node. It is complete once
 * the operand is set and constant when the operand is constant. Shelving recycles the operand
 * before the expression itself.
 */
package uk.seltedor.nsfc;

//		Class Expression_1 extends ExpressionWithDependents
class c_Expression_1 extends c_ExpressionWithDependents
{
	public final c_Expression_1 m_Expression_1_new() {
		super.m_ExpressionWithDependents_new();
		return this;
	}
	c_Expression m_children0;
	public c_Expression_1() {
		m_children0=null;
	}
	static c_Expression_1 m__inst_pool;
	public static c_Expression_1 m__Inst_CreatePool() {
		return (new c_Expression_1().m_Expression_1_new());
	}
	public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact() {
		return (new c_Expression_1().m_Expression_1_new());
	}
	public final int p_AcquireDependents(c_PooledNode2 t_holder) {
		if(p_ParamsBefore()>0){
			m_children0=t_holder.p_PrevNode().p_Value();
			t_holder.p_PrevNode().p_Remove3();
		}
		else{
			m_children0=t_holder.p_NextNode().p_Value();
			t_holder.p_NextNode().p_Remove3();
		}
		return 0;
	}
	public final int p_ImprintInstance() {
		c_Expression_1 t_clone=bb_std_lang.as(c_Expression_1.class, m_instance);
		// The operand is instanced once and shared with the clone.
		m_children0.p_InstantiateOnce();
		t_clone.m_children0=m_children0;
		return 0;
	}
	public final int p_ResolveLinks() {
		// Swaps the operand for the instance it was cloned into, if there is one.
		m_children0=c_Expression.m__Inst_Of(m_children0);
		return 0;
	}
	public final boolean p_Complete() {
		return m_children0!=null;
	}
	public boolean p_IsConst() {
		if(p_Complete()==false){
			return false;
		}
		return m_children0.p_IsConst();
	}
	public final int p_Shelve() {
		if(m_children0!=null){
			m_children0.p_Shelve();
		}
		m_children0=null;
		super.p_Shelve();
		return 0;
	}
	public int p_Bake2(c_PooledNode2 t_holder) {
		// A non-constant operand leaves the expression unbaked in the phrase.
		if(m_children0.p_IsConst()==false){
			return 0;
		}
		super.p_Bake2(t_holder);
		return 0;
	}
	public final c_Expression p_Retain() {
		m_children0=m_children0.p_Retain();
		return this;
	}
}
