/*
 * Expression whose children are the nodes before it followed by every item of a complete tuple
 * directly after it, and it bakes once those children are gathered.
 */
package uk.seltedor.nsfc;

//		Class ExpressionWithVariableTuple extends Expression_X
class c_ExpressionWithVariableTuple extends c_Expression_X
{
	public final c_ExpressionWithVariableTuple m_ExpressionWithVariableTuple_new() {
		super.m_Expression_X_new();
		return this;
	}
	public c_Instantiatable p__Inst_Fact() {
		return (new c_ExpressionWithVariableTuple().m_ExpressionWithVariableTuple_new());
	}
	static c_ExpressionWithVariableTuple m__inst_pool;
	public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	public static c_ExpressionWithVariableTuple m__Inst_CreatePool() {
		return (new c_ExpressionWithVariableTuple().m_ExpressionWithVariableTuple_new());
	}
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_holder) {
		c_PooledNode2 t_next=t_holder.p_NextNode();
		if(p_Complete()==false){
			c_EX_Tuple t_expTuple=bb_std_lang.as(c_EX_Tuple.class, t_next.p_Value());
			if(t_expTuple!=null && t_expTuple.p_Complete()){
				int t_before=p_ParamsBefore();
				// If the nodes before are not yet complete, collapse moves on and leaves the tuple
				// for a later pass.
				if(c_Phrase.m_CompleteExpressionsBehind(t_holder,p_ParamsBefore())==false){
					return t_next;
				}
				// For example, 2 nodes before and 3 tuple items give 5 children, with indices 0
				// and 1 from before and 2 to 4 popped from the tuple.
				int t_size=t_expTuple.m_contents.p_Count()+t_before;
				m_children=new c_Expression[t_size];
				int t_iter=p_ParamsBefore()-1;
				while(t_iter>=0){
					m_children[t_iter]=t_holder.p_PrevNode().p_Value();
					t_holder.p_PrevNode().p_Remove3();
					t_iter=t_iter-1;
				}
				int t_iter2=t_before;
				while(t_iter2<t_size){
					m_children[t_iter2]=t_expTuple.m_contents.p_PopParameter(null);
					t_iter2+=1;
				}
				t_expTuple.p_Shelve();
				t_next.p_Remove3();
				p_Bake2(t_holder);
				// The next node is read again because the tuple and the preceding nodes have been
				// removed.
				t_next=t_holder.p_NextNode();
			}
		}
		return t_next;
	}
}
