/*
 * Pooled doodad holding one string expression, which on update it sends as a UI message with empty
 * data. Allocation reuses the node after the pool head, or builds a new instance when none is
 * left.
 */
package uk.seltedor.nsfc;

class c_MessageExp extends c_Doodad_1{
	static c_MessageExp m__inst_pool;
	public final c_MessageExp m_MessageExp_new() {
		super.m_Doodad_1_new();
		return this;
	}
	public static c_MessageExp m__Inst_CreatePool(){
		return (new c_MessageExp().m_MessageExp_new());
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_MessageExp().m_MessageExp_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_MessageExp _inst=bb_std_lang.as(c_MessageExp.class, m_instance);
		return 0;
	}
	public static c_MessageExp m__Inst_Allocate(){
		c_MessageExp _t_pool=m__inst_pool;
		if(_t_pool.p_Alone()){
			return (c_MessageExp)_t_pool.p__Inst_Fact();
		}
		_t_pool.m_nxt.m__flags=0;
		return (c_MessageExp)_t_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String p_word){
		c_Phrase.m_ParseFromBuffer(null);
		// Captures a single expression, the message name, where the two-expression message doodad
		// captures two.
		m__Inst_Allocate().p_CaptureExps(1);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel p_ge){
		c_GUIInterface.get().onUIMessage(this.m_exps0.p_AsString(),bb_empty.g_emptyString);
		return 0;
	}
}
