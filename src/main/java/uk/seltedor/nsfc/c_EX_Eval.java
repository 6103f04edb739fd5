/*
 * A prefix marker that, during collapsing, replaces itself with the evaluated result of the
 * expression right after it. It is never pooled, because p_Make returns the single shared m_inst.
 */
package uk.seltedor.nsfc;

class c_EX_Eval extends c_EX_NonInstantiated
{
	public final c_EX_Eval m_EX_Eval_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	// replaces itself with the evaluated result of the following expression
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e){
		c_PooledNode2 t_cn=t_e.p_NextNode();
		// Without a following node there is nothing to evaluate, so the marker removes itself and
		// flags the phrase as changed.
		if(t_cn==null){
			t_e.p_Remove3();
			c_Phrase.m_phraseChanged=true;
			return null;
		}
		// If the next expression is still incomplete, the marker stays in place and collapsing
		// moves on. A later pass can retry once the operand is complete.
		if(t_cn.p_Value().p_Complete()){
			t_e.p_SetValue11(t_cn.p_Value().p_Evaluate2());
			t_cn.p_Remove3();
			c_Phrase.m_phraseChanged=true;
		}
		return t_e.p_NextNode();
	}
	static String m_TOKEN;
	public final String p_token(){
		return m_TOKEN;
	}
	static int m_tokenLength;
	public final boolean p_Complete(){
		// Always reports incomplete, so the marker is never taken as a finished operand by its
		// neighbours.
		return false;
	}
	public final boolean p_IsConst(){
		return true;
	}
	static c_EX_Eval m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_Eval().m_EX_Eval_new();
	}
	public static c_EX_Eval m__Inst_CreatePool(){
    	return new c_EX_Eval().m_EX_Eval_new();
	}
	public c_EX_Eval(){
	}
	static c_EX_Eval m_inst;
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return m_inst;
	}
}
