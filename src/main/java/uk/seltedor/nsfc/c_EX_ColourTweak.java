/*
 * Expression bound to a c_TweakValueColour. Reads return that colour directly, and p_Set8 writes
 * into it. Evaluation copies the colour into a new c_EX_Colour literal. Comparison uses colour
 * distance against literals, colour variables or other colour tweaks, and falls back to the base
 * comparison for anything else.
 */
package uk.seltedor.nsfc;

class c_EX_ColourTweak extends c_EX_Tweak
{
	static c_EX_ColourTweak m__inst_pool;
	public static c_EX_ColourTweak m__Inst_CreatePool()
	{
		return new c_EX_ColourTweak().m_EX_ColourTweak_new2();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return (c_Instantiatable)m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return (c_Instantiatable)new c_EX_ColourTweak().m_EX_ColourTweak_new2();
	}
	
	/**
	 * This field stays null after the pool constructor until the one-argument constructor binds
	 * it.
	 */
	c_TweakValueColour m_tvc=null;
	public final c_EX_ColourTweak m_EX_ColourTweak_new2()
	{
		super.m_EX_Tweak_new();
		return this;
	}
	public final c_EX_ColourTweak m_EX_ColourTweak_new(c_TweakValueColour t_t)
	{
		super.m_EX_Tweak_new();
		m_tvc=t_t;
		return this;
	}
	public final c_Expression p_Evaluate2()
	{
		return (c_Expression)((new c_EX_Colour().m_EX_Colour_new(m_tvc.m_col)));
	}
	public final c_GColour p_AsColour()
	{
		return m_tvc.m_col;
	}
	public final float p_Compare6(c_Expression t_with)
	{
		// The checks run in order and a later match overwrites t_wcol. When none of the types
		// matches, t_wcol stays null and the base comparison is used. The distance result is not
		// signed.
		c_EX_Colour t_wb=bb_std_lang.as(c_EX_Colour.class,t_with);
		c_GColour t_wcol=null;
		if(t_wb!=null){
			t_wcol=t_wb.m_col;
		}
		c_EX_VarCol t_v=bb_std_lang.as(c_EX_VarCol.class,t_with);
		if(t_v!=null){
			t_wcol=t_v.m_value;
		}
		c_EX_ColourTweak t_ctwb=bb_std_lang.as(c_EX_ColourTweak.class,t_with);
		if(t_ctwb!=null){
			t_wcol=t_ctwb.m_tvc.m_col;
		}
		if(t_wcol!=null){
			return t_wcol.distance(m_tvc.m_col);
		}
		return super.p_Compare6(t_with);
	}
	public final String p_AsString()
	{
		return m_tvc.m_col.p_ToString2();
	}
	public final int p_Set8(c_Expression t_to)
	{
		// The value is copied into the existing m_col object through p_Clone4, and the reference
		// itself stays the same.
		m_tvc.m_col.p_Clone4(t_to.p_AsColour());
		return 0;
	}
};
