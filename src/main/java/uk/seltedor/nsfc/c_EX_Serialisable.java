/*
 * Resolves a path of comma-separated names, ending at a ')', into an object under the
 * serialisation root. Each name is looked up inside the object found by the previous one. If a '('
 * follows, the result is wrapped in a parameterised wrapper fed by the next tuple.
 */
package uk.seltedor.nsfc;

class c_EX_Serialisable extends c_EX_NonInstantiated{
	static String m_TOKEN;
	static c_EX_Serialisable m__inst_pool;
	
	static c_EX_Serialisable m_inst;
	
	static int m_tokenLength;
	
	public static c_EX_Serialisable m__Inst_CreatePool(){
		return new c_EX_Serialisable().m_EX_Serialisable_new();
	}
	
	public final c_EX_Serialisable m_EX_Serialisable_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}

	@Override
	public final c_Expression p_Make() {
		c_Phrase.m_toke += m_tokenLength;
		int endOfIdentifier = c_Phrase.m_Find(41,c_Phrase.m_toke);	// ')'
		
		c_Serialisable parent = bb_serialise.g_serial_root;
		// Each pass resolves the text from the cursor to nextComma inside the current parent, then
		// moves the cursor one past that comma.
		while (c_Phrase.m_toke<endOfIdentifier){
			int nextComma = c_Phrase.m_Find2(44,c_Phrase.m_toke,endOfIdentifier);	// ','
			parent = parent.p_GetContent3(c_Phrase.m_line,c_Phrase.m_toke,nextComma);
			// If any step fails, the whole lookup gives null, with the cursor left partway through
			// the path.
			if (parent == null) {
				return null;
			}
			c_Phrase.m_toke = nextComma+1;
		}
		
		// The character at the cursor decides whether parameters follow; without them the found
		// object itself is the expression.
		if (c_Phrase.m_line[c_Phrase.m_toke] == 40) {	//(
			c_Phrase.m_RequestTuple();
			c_EX_ParameterisedWrapper paramWrap = c_EX_ParameterisedWrapper.m__Inst_Allocate();
			return paramWrap.p_Wrap3(parent);
		} else{
			return parent;
		}
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_EX_Serialisable().m_EX_Serialisable_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	@Override
	public final String p_token() {
		return m_TOKEN;
	}
}
