/*
 * Three-operand linear interpolation from child 0 to child 1 by the fraction in child 2. The float
 * form uses bb_math3.g_StandardLerp and the colour form uses p_LerpCol. The colour is written into
 * one static c_GColour shared by every instance, so each p_AsColour call overwrites the colour an
 * earlier call returned. Nodes are pooled, and p_Make advances c_Phrase.m_toke by m_tokenLength.
 */
package uk.seltedor.nsfc;

class c_EX_Lerp extends c_Expression_3 
{
	static String m_TOKEN;
	public final c_EX_Lerp m_EX_Lerp_new()
	{
		super.m_Expression_3_new();
		return this;
	}
	public String p_token()
	{
		return m_TOKEN;
	}
	public static c_EX_Lerp m__Inst_CreatePool()
	{
		return 	new c_EX_Lerp().m_EX_Lerp_new();
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return 	new c_EX_Lerp().m_EX_Lerp_new();
	}
	static c_EX_Lerp m__inst_pool;
	public static c_EX_Lerp m__Inst_Allocate()
	{
		c_EX_Lerp t_me=c_EX_Lerp.m__inst_pool;
		// The pool head must exist; if it stands alone, a new node is built, otherwise its
		// successor is reset and unlinked.
		if(t_me.p_Alone())
		{
			return (c_EX_Lerp)t_me.p__Inst_Fact();
		}
		t_me.m_nxt.m__flags=0;
		return (c_EX_Lerp)t_me.m_nxt.p_Remove3();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public float p_AsFloat()
	{
		float t_min=m_children0.p_AsFloat();
		float t_max=m_children1.p_AsFloat();
		float t_alpha=m_children2.p_AsFloat();
		float t_result=bb_math3.g_StandardLerp(t_min,t_max,t_alpha);
		// Snap to the end value when the lerp did not move away from the start
		if(t_result==t_min) {
			// Alpha at or below 0.01 keeps the start value, so alpha 0 returns min, while alpha
			// 0.5 with a result still equal to min returns max.
			if(t_alpha>0.01f) {
				return t_max;
			}
		}
		return t_result;
	}
	public boolean p_AsBool()
	{
		// Truncation means 0.9 gives false and -1.5 gives true.
		return (int)p_AsFloat()!=0;
	}
	public String p_AsString()
	{
		return String.valueOf(p_AsFloat());
	}
	static c_GColour m_workCol;
	public c_GColour p_AsColour()
	{
		c_GColour t_min=m_children0.p_AsColour();
		c_GColour t_max=m_children1.p_AsColour();
		float t_alpha=m_children2.p_AsFloat();
		// m_workCol must be created before this runs; a caller that holds the returned colour sees
		// it change on the next call from any instance.
		m_workCol.p_LerpCol(t_min,t_max,t_alpha);
		return m_workCol;
	}
	public c_Expression p_Make()
	{
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	public int p_Bake2(c_PooledNode2 t_e)
	{
		return 0;
	}
	static int m_tokenLength=0;
	static c_EX_Lerp m_inst;
	public final int p_ParamsAfter()
	{
		return 3;
	}
	c_EX_Lerp()
	{
	}
}
