/*
 * Expression node for replacing text inside a string: it takes one operand before its token and
 * two after it, giving three children in order. p_Make moves the shared parse cursor past the
 * token, asks the phrase for the following tuple, then hands back a pooled instance. The result is
 * always a string, so evaluation folds it into a plain string node.
 */
package uk.seltedor.nsfc;

class c_EX_ReplaceSubString extends c_ExpressionWithTuple{
	static String m_TOKEN;
	@Override
	public final String p_token() {
		return m_TOKEN;
	}

	static c_EX_ReplaceSubString m__inst_pool;
	static c_EX_ReplaceSubString m_inst;
	public final c_EX_ReplaceSubString m_EX_ReplaceSubString_new(){
	  super.m_ExpressionWithTuple_new();
	  return this;
	}
	/**
	 * Reuses the entry after the pool head, clearing its flags before unlinking it, unless the
	 * pool reports it is alone, in which case the factory builds a fresh one.
	 */
	public static c_EX_ReplaceSubString m__Inst_Allocate(){
	  c_Instantiatable instance;
	  if (m__inst_pool.p_Alone()) {
	    instance = m__inst_pool.p__Inst_Fact();
	  } else {
	    m__inst_pool.m_nxt.m__flags = 0;
	    instance = m__inst_pool.m_nxt.p_Remove3();
	  }
	  // The cast holds because this pool and factory only ever produce c_EX_ReplaceSubString.
	  return (c_EX_ReplaceSubString)instance;
	}
	public static c_EX_ReplaceSubString m__Inst_CreatePool(){
	  return new c_EX_ReplaceSubString().m_EX_ReplaceSubString_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
	  return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
	  return new c_EX_ReplaceSubString().m_EX_ReplaceSubString_new();
	}
	
	static int m_tokenLength;
	
	@Override
	public final int p_ParamsBefore(){
		// One parameter before plus two after gives the three children indexed 0 to 2 below.
		return 1;
	}
	@Override
	public final int p_ParamsAfter(){
		return 2;
	}
    
    @Override
    public final c_Expression p_Make(){
        // The cursor must be past the token before the tuple is requested, or the tuple would
        // start on the token itself.
        c_Phrase.m_toke+=m_tokenLength;
        c_Phrase.m_RequestTuple();
        return m__Inst_Allocate();
    }

	
	@Override
	public final boolean p_IsConst() {
		// An incomplete node may lack children, so this check also guards the array reads below.
		if( !p_Complete() )return false;
		
		return m_children[0].p_IsConst() && m_children[1].p_IsConst() && m_children[2].p_IsConst();
	}
    
    @Override
    public final c_Expression p_Evaluate2(){
        return new c_EX_String().m_EX_String_new(p_AsString());
    }

    @Override
    public final String p_AsString(){
        // The three children's string forms are passed to bb_std_lang.replace in child order 0, 1,
        // 2.
        return bb_std_lang.replace( m_children[0].p_AsString(),m_children[1].p_AsString(), m_children[2].p_AsString()); 
    }

}
