/*
 * Expression node taking one following parameter, whose string value is used as a key into the GUI
 * text lookup to yield localised text.
 */
package uk.seltedor.nsfc;

class c_EX_LocalisedString extends c_Expression_1{
	static String m_TOKEN;
	@Override
	public final String p_token(){
		return m_TOKEN;
	}
	static c_EX_LocalisedString m__inst_pool;
	static c_EX_LocalisedString m_inst;
	static int m_tokenLength;
	public static c_EX_LocalisedString m__Inst_CreatePool(){
		return new c_EX_LocalisedString().m_EX_LocalisedString_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_LocalisedString().m_EX_LocalisedString_new();
	}
	@Override
	public final String p_AsString(){
		// Looked up on each call through c_GUIInterface.get(), passing the child's string as the
		// key.
		return c_GUIInterface.get().getText(m_children0.p_AsString());
	}
	@Override
	public final c_Expression p_Evaluate2(){
		// Evaluation copies the looked-up text into a newly constructed c_EX_String rather than
		// one taken from a pool.
		return new c_EX_String().m_EX_String_new(p_AsString());
	}
	public static c_EX_LocalisedString m__Inst_Allocate(){
		final c_EX_LocalisedString p = m__inst_pool;
		if(p.p_Alone()){
			return(c_EX_LocalisedString)p.p__Inst_Fact();
		}
		p.m_nxt.m__flags = 0;
		return(c_EX_LocalisedString)p.m_nxt.p_Remove3();
	}
	@Override
	public final c_Expression p_Make(){
		// Advances the shared token cursor past this token before allocating, so the next token
		// read starts after it.
		c_Phrase.m_toke += m_tokenLength;
		return c_EX_LocalisedString.m__Inst_Allocate();
	}
	@Override
	public final int p_ParamsAfter(){
		return 1;
	}
	public final c_EX_LocalisedString m_EX_LocalisedString_new(){
		super.m_Expression_1_new();
		return this;
	}
}
