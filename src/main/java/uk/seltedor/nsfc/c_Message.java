/*
 * Doodad holding two string expressions, a message name and a parameter, which on update it sends
 * through the GUI interface. Instances come from a pool headed by m__inst_pool.
 */
package uk.seltedor.nsfc;

class c_Message extends c_Doodad_2{
	static c_Message m__inst_pool;
	public final c_Message m_Message_new() {
		super.m_Doodad_2_new();
		return this;
	}
	/**
	 * Shelves any previous parameter expression before replacing it; SetMessage does the same for
	 * the name.
	 */
	public final void p_SetParam(String p_p1){
		if(this.m_exps1!=null){
			this.m_exps1.p_Shelve();
		}
		this.m_exps1=new c_EX_String().m_EX_String_new(p_p1);
	}
	public static c_Message m__Inst_CreatePool(){
		return (new c_Message().m_Message_new());
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_Message().m_Message_new();
	}
	/**
	 * Reuses the node after the pool head when there is one, clearing its flags first. When the
	 * pool is empty, it builds a new instance.
	 */
	public static c_Message m__Inst_Allocate(){
		c_Message _t_pool=m__inst_pool;
		if(_t_pool.p_Alone()){
			return (c_Message)_t_pool.p__Inst_Fact();
		}
		_t_pool.m_nxt.m__flags=0;
		return (c_Message)_t_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String p_word){
		c_Phrase.m_ParseFromBuffer(null);
		m__Inst_Allocate().p_CaptureExps(2);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel p_ge){
		// The message is sent between a push and a pop of render-time volatiles.
		bb_gui_frameworks.g_PushRenderTimeVolatiles();
		String _t_param=this.m_exps1.p_AsString();
		c_GUIInterface.get().sendMessage(this.m_exps0.p_AsString(),_t_param);
		bb_gui_frameworks.g_PopRenderTimeVolatiles();
		return 0;
	}
	public final void p_SetMessage(String p_p0){
		if(this.m_exps0!=null){
			this.m_exps0.p_Shelve();
		}
		this.m_exps0=new c_EX_String().m_EX_String_new(p_p0);
	}
}
