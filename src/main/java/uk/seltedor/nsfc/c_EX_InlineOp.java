/*
 * Inline operator expression node that takes one parameter before its token and one after. When
 * forced to complete, it marks the phrase as changed, calls p_Shelve, and turns its token into
 * literal text. The text is merged into a preceding string node when there is one; otherwise this
 * node is replaced by a new string node.
 */
package uk.seltedor.nsfc;

class c_EX_InlineOp extends c_Expression_2 
{
	public final c_EX_InlineOp m_EX_InlineOp_new()
	{
		super.m_Expression_2_new();
		return this;
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return 	new c_EX_InlineOp().m_EX_InlineOp_new();
	}
	static c_EX_InlineOp m__inst_pool;
	public static c_EX_InlineOp m__Inst_CreatePool()
	{
		return 	new c_EX_InlineOp().m_EX_InlineOp_new();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	// Turns the operator back into text, appending it to a preceding string if there is one
	public c_PooledNode2 p_ForceComplete(c_PooledNode2 t_e)
	{
		c_Phrase.m_phraseChanged = true;
		p_Shelve();
		c_PooledNode2 t_me = t_e.p_PrevNode();
		if(t_me != null) {
			c_EX_String t_str = bb_std_lang.as(c_EX_String.class, t_me.p_Value());
			if(t_str != null) {
				t_str.m_value += p_token();
				// The token now lives in the previous string, so this node is unlinked and the
				// walk resumes after that string: for nodes "a", "+", x the list becomes "a+", x
				// and the node holding x is returned.
				t_e.p_Remove3();
				return t_me.p_NextNode();
			}
		}
		// With no preceding string, the same list node is kept and given a fresh string holding
		// the token, so the caller continues from the node after it.
		t_e.p_SetValue11(new c_EX_String().m_EX_String_new(p_token()));
		return t_e.p_NextNode();
	}
	public int p_ParamsBefore()
	{
		return 1;
	}
	public int p_ParamsAfter()
	{
		return 1;
	}
	c_EX_InlineOp()
	{
	}
}
