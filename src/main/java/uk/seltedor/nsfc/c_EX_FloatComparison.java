/*
 * A two-operand comparison whose collapse step rewrites chained comparisons. When this operator
 * stands next to an already-built comparison, it borrows that comparison's shared middle operand.
 * It then takes the operand on its other side, and an And node is inserted between the two
 * comparisons. Anything else falls back to the base class collapse.
 */
package uk.seltedor.nsfc;

class c_EX_FloatComparison extends c_EX_BoolInlineOp
{
	public final c_EX_FloatComparison m_EX_FloatComparison_new(){
		super.m_EX_BoolInlineOp_new();
		return this;
	}
	// chained comparisons (a < b < c) become an And of two comparisons sharing the middle operand
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e){
		if(p_Complete()){
			// Already has both operands, so there is nothing to rewrite here.
			return t_e.p_NextNode();
		}
		c_PooledNode2 t_cn=t_e.p_PrevNode();
		if(t_cn!=null){
			c_EX_FloatComparison t_fn=bb_std_lang.as(c_EX_FloatComparison.class,t_cn.p_Value());
			// The case where the left neighbour is a finished comparison, for example [a<b] < c.
			if(t_fn!=null && t_fn.p_Complete()){
				t_cn=t_e.p_NextNode();
				if(t_cn!=null && t_cn.p_Value().p_Complete()){
					c_Phrase.m_phraseChanged=true;
					c_EX_And t_na=c_EX_And.m__Inst_Allocate();
					// The middle operand b becomes this comparison's left side and c its right.
					// The node that held c now holds this comparison, and this node becomes the
					// And, giving [a<b] [And] [b<c]. The same b object is then referenced by both
					// comparisons.
					m_children0=t_fn.m_children1;
					m_children1=t_cn.p_Value();
					t_cn.p_SetValue11(this);
					t_e.p_SetValue11(t_na);
					// Returning this node, now the And, lets the next collapse visit join the two
					// comparisons on either side of it.
					return t_e;
				}
				// The next operand is not complete yet, so the rewrite waits for a later pass.
				return t_e.p_NextNode();
			}
		}
		t_cn=t_e.p_NextNode();
		if(t_cn!=null){
			c_EX_FloatComparison t_fn2=bb_std_lang.as(c_EX_FloatComparison.class,t_cn.p_Value());
			// The mirrored case, where the right neighbour is a finished comparison, for example a
			// < [b<c]. This node takes a and b, the previous node holds this comparison, and this
			// node becomes the And.
			if(t_fn2!=null && t_fn2.p_Complete()){
				t_cn=t_e.p_PrevNode();
				if(t_cn!=null && t_cn.p_Value().p_Complete()){
					c_Phrase.m_phraseChanged=true;
					c_EX_And t_na2=c_EX_And.m__Inst_Allocate();
					m_children1=t_fn2.m_children0;
					m_children0=t_cn.p_Value();
					t_cn.p_SetValue11(this);
					t_e.p_SetValue11(t_na2);
					return t_e;
				}
				return t_e.p_NextNode();
			}
		}
		return super.p_Collapse(t_e);
	}
	static c_EX_FloatComparison m__inst_pool;
	public c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
    	return new c_EX_FloatComparison().m_EX_FloatComparison_new();
	}
	public static c_EX_FloatComparison m__Inst_CreatePool(){
    	return new c_EX_FloatComparison().m_EX_FloatComparison_new();
	}
	public c_EX_FloatComparison(){
	}
}
