package uk.seltedor.nsfc;

/**
 * Text whose look comes from its style's attribute list (offsets and colours of each copy drawn);
 * the base text path draws one copy of the glyphs per style element.
 */
class c_GelTextAtt extends c_GelText
{
	static c_GelTextAtt m__inst_pool;
	public final c_GelTextAtt m_GelTextAtt_new(){
		super.m_GelText_new();
		return this;
	}
	public static c_GelTextAtt m__Inst_CreatePool(){
		return (new c_GelTextAtt().m_GelTextAtt_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelTextAtt().m_GelTextAtt_new());
	}
	public static c_GelTextAtt m__Inst_Allocate(){
		c_GelTextAtt t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelTextAtt)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelTextAtt)t_pool.m_nxt.p_Remove3();
	}
}
