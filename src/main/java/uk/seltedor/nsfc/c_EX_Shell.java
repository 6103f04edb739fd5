/*
 * Binds a named shell's active screen into the expression language, with the shell named by the
 * single operand after the token. Reading yields the current screen's name, or the empty string
 * when none is current. Assigning a non-empty string activates that screen, while an empty string
 * clears the shell. Comparison works on those names.
 */
package uk.seltedor.nsfc;

class c_EX_Shell extends c_Expression_1
{
	static c_EX_Shell m_inst;
	static int m_tokenLength;
	static String m_TOKEN;
	static c_EX_Shell m__inst_pool;
	public c_EX_Shell m_EX_Shell_new()
	{
		super.m_Expression_1_new();
		return this;
	}
	public static c_EX_Shell m__Inst_CreatePool()
	{
		return new c_EX_Shell().m_EX_Shell_new();
	}
	public String p_token()
	{
		return m_TOKEN;
	}
	public static c_EX_Shell m__Inst_Allocate()
	{
		// Reuse a pooled instance if one is free, otherwise create a new one
		c_EX_Shell t_pool=c_EX_Shell.m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_EX_Shell)t_pool.p__Inst_Fact();
		}
		// The reused node's flags are zeroed before it is unlinked from the pool list.
		t_pool.m_nxt.m__flags=0;
		return (c_EX_Shell)t_pool.m_nxt.p_Remove3();
	}
	public c_Expression p_Make()
	{
		// Advances the shared parse position past this token's text before the node is allocated.
		c_Phrase.m_toke=c_Phrase.m_toke+c_EX_Shell.m_tokenLength;
		return c_EX_Shell.m__Inst_Allocate();
	}
	public int p_Set8(c_Expression t_from)
	{
		String t_rem=t_from.p_AsString();
		// The shell change sits between a push and a pop of render-time volatiles, and the pair
		// must stay balanced on both branches.
		bb_gui_frameworks.g_PushRenderTimeVolatiles();
		if(t_rem.length()>0){
			c_GShell.m_SetActive(m_children0.p_AsString(),t_from.p_AsString(),false,true);
		}else{
			c_GShell.m_ClearShell(m_children0.p_AsString());
		}
		bb_gui_frameworks.g_PopRenderTimeVolatiles();
		return 0;
	}
	public String p_AsString()
	{
		c_GScreen t_s=null;
		t_s=c_GShell.m_GetCurrent(m_children0.p_AsString());
		if(t_s!=null){
			return t_s.name;
		}
		return bb_empty.g_emptyString;
	}
	public boolean p_AsBool()
	{
		c_GScreen t_s=null;
		t_s=c_GShell.m_GetCurrent(m_children0.p_AsString());
		if(t_s!=null){
			return true;
		}
		return false;
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_Shell().m_EX_Shell_new();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public int p_ParamsAfter()
	{
		return 1;
	}
	public boolean p_IsConst()
	{
		return false;
	}
	public int p_Bake2(c_PooledNode2 t_e)
	{
		return 0;
	}
	public float p_Compare6(c_Expression t_with)
	{
		// Returns the String.compareTo result as a float; for example, "a" against "b" gives -1.
		return p_AsString().compareTo(t_with.p_AsString());
	}
}
