/*
 * Each update clears the button-down hit state that c_Gel holds for all buttons, whichever gel
 * runs it. Parsing takes an instance from the class pool and passes a count of -1 to
 * p_CaptureExps.
 */
package uk.seltedor.nsfc;

class c_ClearClick extends c_Doodad{
	public final c_ClearClick m_ClearClick_new(){
		super.m_Doodad_new();
		return this;
	}
	public final int p_Update4(c_Gel t_g){
		c_Gel.m_ClearAllButtonDownHit();
		return 0;
	}
	static c_ClearClick m__inst_pool;
	public static c_ClearClick m__Inst_CreatePool(){
		return (new c_ClearClick().m_ClearClick_new());
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_ClearClick().m_ClearClick_new());
	}
	public static c_ClearClick m__Inst_Allocate(){
		c_ClearClick t_pool=m__inst_pool;
		// Reuse a pooled instance when one is available
		if(t_pool.p_Alone()){
			return (c_ClearClick)t_pool.p__Inst_Fact();
		}
		// Clear the pooled node's leftover flags before it is reused.
		t_pool.m_nxt.m__flags=0;
		return (c_ClearClick)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_pat){
		c_ClearClick t_cmd;
		
		c_Phrase.m_ParseFromBuffer(null);
		t_cmd=c_ClearClick.m__Inst_Allocate();
		t_cmd.p_CaptureExps(-1);
		return 0;
	}
}
