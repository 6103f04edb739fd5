/*
 * A suffix test over a variable-length tuple: the first child's text is checked against each later
 * child's text. The result is also exposed as 1.0/0.0 and "true"/"false". Evaluate2 folds it to
 * the shared True or False instance. p_Make requests a tuple from c_Phrase, and p_Complete reports
 * completion only once a candidate suffix is present.
 */
package uk.seltedor.nsfc;

class c_EX_EndsWith extends c_ExpressionWithVariableTuple
{
	public final c_EX_EndsWith m_EX_EndsWith_new(){
		super.m_ExpressionWithVariableTuple_new();
		return this;
	}
	static String m_TOKEN;
	public final String p_token(){
		return m_TOKEN;
	}
	static int m_tokenLength;
	public final int p_ParamsBefore(){
		// One operand, the text being tested, comes before the token.
		return 1;
	}
	// true if the first child ends with any of the remaining children
	public final boolean p_AsBool(){
		int t_len=bb_std_lang.length(m_children);
		String t_text=m_children[0].p_AsString();
		// The loop stops at the first matching suffix. With children "hello", "x", "lo" it checks
		// "x" and then returns true on "lo". With only one child the loop never runs, so the
		// result is false.
		for(int t_i=1;t_i<t_len;t_i=t_i+1){
			if(t_text.endsWith(m_children[t_i].p_AsString())){
				return true;
			}
		}
		return false;
	}
	public final float p_AsFloat(){
		if(p_AsBool()){
			return 1.0f;
		}
		return 0.0f;
	}
	public final String p_AsString(){
		if(p_AsBool()){
			return "true";
		}
		return "false";
	}
	public final boolean p_Complete(){
		// At least two children are needed: the text and one candidate suffix.
		return bb_std_lang.length(m_children)>1;
	}
	static c_EX_EndsWith m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	// reuses a pooled instance when one is free, otherwise creates a new one
	public static c_EX_EndsWith m__Inst_Allocate(){
    	c_EX_EndsWith pool = m__inst_pool;

        c_Instantiatable obj;

        if (pool.p_Alone()){
            obj = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            obj = pool.m_nxt.p_Remove3();
        }
        return (c_EX_EndsWith)(obj);
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_EndsWith().m_EX_EndsWith_new();
	}
	public static c_EX_EndsWith m__Inst_CreatePool(){
    	return new c_EX_EndsWith().m_EX_EndsWith_new();
	}
	public c_EX_EndsWith(){
	}
	static c_EX_EndsWith m_inst;
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		// Asks c_Phrase for a tuple so the suffixes following the token are gathered as this
		// node's children.
		c_Phrase.m_RequestTuple();
		return m__Inst_Allocate();
	}
	public final c_Expression p_Evaluate2(){
		if(p_AsBool()){
			// Returns shared constant instances rather than pooled ones, so nothing needs to be
			// allocated for the folded result.
			return c_EX_True.m_inst;
		}
		return c_EX_False.m_inst;
	}
}
