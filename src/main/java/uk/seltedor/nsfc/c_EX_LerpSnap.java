/*
 * Four-operand interpolation from child 0 to child 1 by child 2, where child 3 is a snap distance.
 * When the lerp result lies closer than that distance to the start and alpha is positive, the end
 * value is returned instead. All four children sit in m_children after the token. The colour form
 * ignores the snap distance and writes into one static c_GColour shared by all instances.
 */
package uk.seltedor.nsfc;

class c_EX_LerpSnap extends c_Expression_X 
{
	static String m_TOKEN;
	public final c_EX_LerpSnap m_EX_LerpSnap_new()
	{
		super.m_Expression_X_new();
		return this;
	}
	public String p_token()
	{
		return m_TOKEN;
	}
	public static c_EX_LerpSnap m__Inst_CreatePool()
	{
		return 	new c_EX_LerpSnap().m_EX_LerpSnap_new();
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return 	new c_EX_LerpSnap().m_EX_LerpSnap_new();
	}
	static c_EX_LerpSnap m__inst_pool;
	public static c_EX_LerpSnap m__Inst_Allocate()
	{
		// m__inst_pool must be set; a lone head means a new node is built, otherwise the first
		// recycled one has its flags cleared and is unlinked.
		c_EX_LerpSnap t_me=c_EX_LerpSnap.m__inst_pool;
		if(t_me.p_Alone())
		{
			return (c_EX_LerpSnap)t_me.p__Inst_Fact();
		}
		t_me.m_nxt.m__flags=0;
		return (c_EX_LerpSnap)t_me.m_nxt.p_Remove3();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public float p_AsFloat()
	{
		float t_min=m_children[0].p_AsFloat();
		float t_max=m_children[1].p_AsFloat();
		float t_alpha=m_children[2].p_AsFloat();
		float t_result=bb_math3.g_StandardLerp(t_min,t_max,t_alpha);
		// Snap to the end value when the step from the start is below the threshold
		if(bb_math2.g_Abs2(t_result-t_min)<m_children[3].p_AsFloat()) {
			if(t_alpha>0.0f) {
				return t_max;
			}
		}
		return t_result;
	}
	public boolean p_AsBool()
	{
		// The result is truncated first, so 0.4 gives false and 2.0 gives true.
		return (int)p_AsFloat()!=0;
	}
	public String p_AsString()
	{
		return String.valueOf(p_AsFloat());
	}
	static c_GColour m_workCol;
	public c_GColour p_AsColour()
	{
		c_GColour t_min=m_children[0].p_AsColour();
		c_GColour t_max=m_children[1].p_AsColour();
		float t_alpha=m_children[2].p_AsFloat();
		// The shared m_workCol must exist before this runs, and each call overwrites the colour
		// returned by earlier calls.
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
	static c_EX_LerpSnap m_inst;
	public final int p_ParamsAfter()
	{
		return 4;
	}
	c_EX_LerpSnap()
	{
	}
}
