/*
 * Exposes the visibility setting of a shell, named by the one operand after the token, as an
 * expression. Assigning converts the source to a boolean and calls SetVisible between a
 * render-time push and pop. Reads take settings.m_Visible, so the value also works as a number or
 * as text.
 */
package uk.seltedor.nsfc;

class c_EX_ShellVisible extends c_Expression_1
{
	static c_EX_ShellVisible m_inst;
	static int m_tokenLength;
	static String m_TOKEN;
	static c_EX_ShellVisible m__inst_pool;
	public c_EX_ShellVisible m_EX_ShellVisible_new()
	{
		super.m_Expression_1_new();
		return this;
	}
	public static c_EX_ShellVisible m__Inst_CreatePool()
	{
		return new c_EX_ShellVisible().m_EX_ShellVisible_new();
	}
	public String p_token()
	{
		return m_TOKEN;
	}
	public static c_EX_ShellVisible m__Inst_Allocate()
	{
		// Reuse a pooled instance if one is free, otherwise create a new one
		c_EX_ShellVisible t_pool=c_EX_ShellVisible.m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_EX_ShellVisible)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_EX_ShellVisible)t_pool.m_nxt.p_Remove3();
	}
	public c_Expression p_Make()
	{
		c_Phrase.m_toke=c_Phrase.m_toke+c_EX_ShellVisible.m_tokenLength;
		return c_EX_ShellVisible.m__Inst_Allocate();
	}
	public int p_Set8(c_Expression t_from)
	{
		bb_gui_frameworks.g_PushRenderTimeVolatiles();
		c_GShell.m_SetVisible(m_children0.p_AsString(),t_from.p_AsBool());
		bb_gui_frameworks.g_PopRenderTimeVolatiles();
		return 0;
	}
	public float p_AsFloat()
	{
		// The raw setting is widened to float, and p_AsBool treats any value above 0 as visible.
		return (float)(c_GShell.m_Get(m_children0.p_AsString()).settings.m_Visible);
	}
	public String p_AsString()
	{
		// Formats the float, so a setting of 1 reads as "1.0".
		return String.valueOf(p_AsFloat());
	}
	public boolean p_AsBool()
	{
		return c_GShell.m_Get(m_children0.p_AsString()).settings.m_Visible>0;
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_ShellVisible().m_EX_ShellVisible_new();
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
}
