/*
 * Expression that takes its operands from a complete tuple expression directly after it, plus a
 * set number of nodes before it.
 */
package uk.seltedor.nsfc;

//		Class ExpressionWithTuple extends Expression_X
class c_ExpressionWithTuple extends c_Expression_X
{
	public final c_ExpressionWithTuple m_ExpressionWithTuple_new() {
		super.m_Expression_X_new();
		return this;
	}
	public c_Instantiatable p__Inst_Fact() {
		return (new c_ExpressionWithTuple().m_ExpressionWithTuple_new());
	}
	static c_ExpressionWithTuple m__inst_pool;
	public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	public static c_ExpressionWithTuple m__Inst_CreatePool() {
		return (new c_ExpressionWithTuple().m_ExpressionWithTuple_new());
	}
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_holder) {
		c_PooledNode2 t_next=t_holder.p_NextNode();
		if(p_Complete()==false){
			c_EX_Tuple t_expTuple=bb_std_lang.as(c_EX_Tuple.class, t_next.p_Value());
			if(t_expTuple!=null && t_expTuple.p_Complete()){
				int t_before=p_ParamsBefore();
				int t_size=p_ParamsAfter();
				// A ParamsAfter of -1 means take every item in the tuple, so 1 node before and a
				// 3-item tuple give 4 children.
				if(t_size==-1){
					t_size=t_expTuple.m_contents.p_Count();
				}
				t_size=t_size+t_before;
				if(c_Phrase.m_CompleteExpressionsBehind(t_holder,t_before)==false){
					return t_next;
				}
				c_Expression[] t_children=new c_Expression[t_size];
				m_children=t_children;
				// Earlier nodes are read backwards from the nearest one, which keeps the children
				// in left-to-right order.
				int t_iter=t_before-1;
				while(t_iter>=0){
					t_children[t_iter]=t_holder.p_PrevNode().p_Value();
					t_holder.p_PrevNode().p_Remove3();
					t_iter=t_iter-1;
				}
				int t_iter2=p_ParamsBefore();
				while(t_iter2<t_size){
					t_children[t_iter2]=t_expTuple.m_contents.p_PopParameter(null);
					t_iter2+=1;
				}
				// Once the tuple has been emptied into the children, it is shelved and unlinked.
				t_expTuple.p_Shelve();
				t_next.p_Remove3();
				c_Phrase.m_phraseChanged=true;
				p_Bake2(t_holder);
				// The next node is read again because the holder's neighbours have changed.
				t_next=t_holder.p_NextNode();
			}
		}
		return t_next;
	}
}
