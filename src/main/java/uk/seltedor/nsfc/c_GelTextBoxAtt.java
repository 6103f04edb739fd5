package uk.seltedor.nsfc;

/**
 * A text box whose look comes from its style's attribute list (offsets and colours of each copy
 * drawn); the base text box path draws one copy of the glyphs per style element.
 */
class c_GelTextBoxAtt extends c_GelTextBox
{
	static c_GelTextBoxAtt m__inst_pool;
	public final c_GelTextBoxAtt m_GelTextBoxAtt_new(){
		super.m_GelTextBox_new();
		return this;
	}
	public static c_GelTextBoxAtt m__Inst_CreatePool(){
		return (new c_GelTextBoxAtt().m_GelTextBoxAtt_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelTextBoxAtt().m_GelTextBoxAtt_new());
	}
	public static c_GelTextBoxAtt m__Inst_Allocate(){
		c_GelTextBoxAtt t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelTextBoxAtt)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelTextBoxAtt)t_pool.m_nxt.p_Remove3();
	}
}
