/*
 * Parsing allocates a pooled node that captures one expression, and each update writes that
 * expression's string value to the disc log.
 */
package uk.seltedor.nsfc;

class c_GuiDebugPrint extends c_Doodad_1{
	static c_GuiDebugPrint m__inst_pool;
	public final c_GuiDebugPrint m_GuiDebugPrint_new(){
		super.m_Doodad_1_new();
		return this;
	}
	public static c_GuiDebugPrint m__Inst_CreatePool(){
		return (new c_GuiDebugPrint()).m_GuiDebugPrint_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_GuiDebugPrint()).m_GuiDebugPrint_new();
	}
	/**
	 * Reuses the node after the pool head, clearing its flags before unlinking it, or builds a new
	 * one when p_Alone reports true.
	 */
	public static c_GuiDebugPrint m__Inst_Allocate(){
		c_GuiDebugPrint t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GuiDebugPrint)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GuiDebugPrint)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		m__Inst_Allocate().p_CaptureExps(1);
		return 0;
	}
	public final int p_Update4(c_Gel t_ge){
		bb_disclog.g_DiscLog(this.m_exps0.p_AsString());
		return 0;
	}
}
