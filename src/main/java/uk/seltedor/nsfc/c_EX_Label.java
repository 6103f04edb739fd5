/*
 * Expression taking no parameter before its token and one after. It yields its child's label when
 * that child is a c_Serialisable, and the shared empty string otherwise. Its boolean and float
 * views come from that text, and comparison uses string order.
 */
package uk.seltedor.nsfc;

class c_EX_Label extends c_Expression_1 
{
	static String m_TOKEN;
	public static c_EX_Label m__Inst_Allocate()
	{
		c_EX_Label t_me=c_EX_Label.m__inst_pool;
		c_Instantiatable t_inst=null;
		// m__inst_pool must be set; a lone head means no recycled node, so a new one is built,
		// otherwise the first recycled node is reset and unlinked.
		if(t_me.p_Alone())
		{
			t_inst=t_me.p__Inst_Fact();
		}
		else
		{
			t_me.m_nxt.m__flags=0;
			t_inst=t_me.m_nxt.p_Remove3();
		}
		return (c_EX_Label)t_inst;
	}
	public static c_EX_Label m__Inst_CreatePool()
	{
		return 	new c_EX_Label().m_EX_Label_new();
	}
	public final c_EX_Label m_EX_Label_new()
	{
		super.m_Expression_1_new();
		return this;
	}
	public final boolean p_AsBool()
	{
		// Any non-empty label is true; a child that is not serialisable yields the empty string
		// and so false.
		return p_AsString().length()>0;
	}
	public final float p_AsFloat()
	{
		// A labelled child reads as 1.0, anything else as 0.0.
		return p_AsBool() ? 1.0f : 0.0f;
	}
	public final String p_AsString()
	{
		c_Serialisable t_s=bb_std_lang.as(c_Serialisable.class, m_children0);
		if(t_s!=null) {
			return t_s.p_GetLabel();
		}
		return bb_empty.g_emptyString;
	}
	public final int p_Bake2(c_PooledNode2 t_e)
	{
		return 0;
	}
	public final float p_Compare6(c_Expression t_with)
	{
		String t_s1=p_AsString();
		String t_s2=t_with.p_AsString();
		// compareTo gives the gap between the first differing characters or the length difference,
		// so "abc" against "abd" gives -1.0; only the sign and zero matter.
		return (float)(t_s1.compareTo(t_s2));
	}
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	public final int p_ParamsAfter()
	{
		return 1;
	}
	public final int p_ParamsBefore()
	{
		return 0;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return 	new c_EX_Label().m_EX_Label_new();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public final String p_token()
	{
		return m_TOKEN;
	}
	static int m_tokenLength=0;
	c_EX_Label()
	{
	}
	static c_EX_Label m__inst_pool;
}
