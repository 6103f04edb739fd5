package uk.seltedor.nsfc;

/**
 * A float expression backed by a c_TweakValueFloat. Reads go through the tweak's p_Output, while
 * both setters write the tweak's m_value field. Instances made by the pool factory start with
 * m_tvf null, so a tweak must be assigned before any read or set.
 */
class c_EX_FloatTweak extends c_EX_Tweak
{
	public final c_EX_FloatTweak m_EX_FloatTweak_new(c_TweakValueFloat t_t){
		super.m_EX_Tweak_new();
		m_tvf=t_t;
		return this;
	}
	public final c_EX_FloatTweak m_EX_FloatTweak_new2(){
		super.m_EX_Tweak_new();
		return this;
	}
	c_TweakValueFloat m_tvf=null;
	public final boolean p_AsBool(){
		// The value is truncated toward zero before testing, so 0.5 and -0.9 both read false,
		// while 1.2 reads true.
		return (int)(p_AsFloat())!=0;
	}
	public final float p_AsFloat(){
		return m_tvf.p_Output();
	}
	public final String p_AsString(){
		return bb_math3.g_StringIntOrFloat(m_tvf.p_Output());
	}
	public final int p_Set8(c_Expression t_from){
		m_tvf.m_value=t_from.p_AsFloat();
		return 0;
	}
	public final int p_Set9(float t_f){
		m_tvf.m_value=t_f;
		return 0;
	}
	static c_EX_FloatTweak m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_FloatTweak().m_EX_FloatTweak_new2();
	}
	public static c_EX_FloatTweak m__Inst_CreatePool(){
    	return new c_EX_FloatTweak().m_EX_FloatTweak_new2();
	}
	public c_EX_FloatTweak(){
	}
}
