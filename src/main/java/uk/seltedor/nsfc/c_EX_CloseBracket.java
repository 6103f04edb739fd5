/*
 * Close-bracket token. p_Make returns one shared instance instead of a pooled node, and the work
 * happens in p_Collapse. p_Collapse decrements the shared nesting depth. If the depth falls below
 * zero, it reports an error and removes itself. Otherwise it walks back to the nearest incomplete
 * node and, if that node is an open bracket, removes both brackets. For a tuple opener, the
 * complete items between the brackets are moved into the tuple's contents. It returns the node
 * where collapsing should continue.
 */
package uk.seltedor.nsfc;

// ------------------------------------
// - Bracket classes (open & closed)
// -------------
class c_EX_CloseBracket extends c_EX_NonInstantiated
{
	static String m_TOKEN;
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	public final c_EX_CloseBracket m_EX_CloseBracket_new()
	{
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_CloseBracket m__inst_pool;
	static c_EX_CloseBracket m_inst;
	public static c_EX_CloseBracket m__Inst_CreatePool()
	{
		return new c_EX_CloseBracket().m_EX_CloseBracket_new();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return (c_Instantiatable)m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return (c_Instantiatable)new c_EX_CloseBracket().m_EX_CloseBracket_new();
	}
	
	static int m_tokenLength;
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke+=m_tokenLength;
		return m_inst;
	}
	public final boolean p_BlockLeft()
	{
		return true;
	}
	public final boolean p_Complete()
	{
		return false;
	}
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e)
	{
		// The depth falls below zero only for a close bracket with no open bracket before it. That
		// token is removed and the scan resumes at the node after it.
		c_Phrase.m_nestDepth=c_Phrase.m_nestDepth-1;
		if(c_Phrase.m_nestDepth<0){
			c_Language.m_ParseError("Too many close braces ')'",false);
			c_PooledNode2 t_p=t_e.p_NextNode();
			t_e.p_Remove3();
			c_Phrase.m_phraseChanged=true;
			return t_p;
		}
		c_PooledNode2 t_p2=t_e.p_PrevNode();
		int t_args=0;
		// Walking left, each complete item is counted as an argument. The first incomplete item
		// decides the result. If it is an open bracket, the brackets are matched; otherwise the
		// phrase is left unchanged and the scan continues after this bracket.
		while(t_p2!=null){
			if(!t_p2.p_Value().p_Complete()){
				c_EX_OpenBracket t_op=bb_std_lang.as(c_EX_OpenBracket.class,t_p2.p_Value());
				if(t_op!=null){
					c_Phrase.m_phraseChanged=true;
					c_EX_Tuple t_isTuple=bb_std_lang.as(c_EX_Tuple.class,t_op);
					c_PooledNode2 t_opPrev=t_p2.p_PrevNode();
					if(t_isTuple!=null){
						t_isTuple.m_contents=c_Phrase.m__Inst_Allocate();
						// For example, with two complete items between the brackets, both are
						// appended in order to the tuple's contents and unlinked, leaving the
						// tuple node where the group was.
						for(int i=0;i<t_args;i=i+1){
							t_isTuple.m_contents.p_AddLast(t_p2.p_NextNode().p_Value());
							t_p2.p_NextNode().p_Remove3();
						}
					}else{
						t_p2.p_Remove3();
					}
					c_PooledNode2 t_next=t_e.p_NextNode();
					t_e.p_Remove3();
					if(t_opPrev!=null){
						int t_pa=t_opPrev.p_Value().p_ParamsAfter();
						// If the node before the opener takes parameters after it (a positive
						// count, or a negative count when the opener is a tuple), the scan resumes
						// there so that node can consume the bracketed result.
						if(t_pa>0 || (t_pa<0 && t_isTuple!=null)){
							return t_opPrev;
						}
					}
					return t_next;
				}
				return t_e.p_NextNode();
			}else{
				t_args=t_args+1;
			}
			t_p2=t_p2.p_PrevNode();
		}
		return t_e.p_NextNode();
	}
};
