/*
 * A doodad with no per-update work: parsing a command allocates an instance from a linked
 * free-list pool and captures expressions into it, and p_Update4 always returns 0 without acting.
 * Instances come from m__Inst_Allocate, which reuses a pooled node when one is linked and
 * otherwise builds one through p__Inst_Fact.
 */
package uk.seltedor.nsfc;

class c_RenderStopper extends c_Doodad
{

	public final c_RenderStopper m_RenderStopper_new(){
		super.m_Doodad_new();
		return this;
	}

	static c_RenderStopper m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_RenderStopper.m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_RenderStopper().m_RenderStopper_new();
	}
	/**
	 * Builds a new instance when p_Alone is true; otherwise it zeroes m__flags on the node after
	 * the pool head and detaches it.
	 */
	static public c_RenderStopper m__Inst_Allocate(){
		c_RenderStopper pool=c_RenderStopper.m__inst_pool;
		if(pool.p_Alone()){
			return (c_RenderStopper)pool.p__Inst_Fact();
		}else{
			pool.m_nxt.m__flags=0;
			return (c_RenderStopper)pool.m_nxt.p_Remove3();
		}
	}
	public static c_RenderStopper m__Inst_CreatePool()
	{
		return new c_RenderStopper().m_RenderStopper_new();
	}	
	@Override
	public final int p_Parse(String commandString){
		// commandString is not read, and the phrase parsed from the buffer is discarded.
		c_Phrase.m_ParseFromBuffer(null);
		c_RenderStopper output=c_RenderStopper.m__Inst_Allocate();

		output.p_CaptureExps(0);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel gel){
		return 0;
	}
}
