/*
 * Runs as a scene doodad that asks the catalogue manager to flush unused assets each time it is
 * updated. Instances are pooled: the static pool head is the first node of a free list, and
 * parsing allocates one from that list. p_CaptureExps is called with 0, where FollowCurve passes 4
 * for its four expressions.
 */
package uk.seltedor.nsfc;

class FlushUnusedAssets extends c_Doodad{
	static FlushUnusedAssets m__inst_pool;
	
	public final FlushUnusedAssets m_FlushUnusedAssets_new(){
		super.m_Doodad_new();
		return this;
	}
	
	public static FlushUnusedAssets m__Inst_CreatePool(){
		return new FlushUnusedAssets().m_FlushUnusedAssets_new();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return FlushUnusedAssets.m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new FlushUnusedAssets().m_FlushUnusedAssets_new();
	}
	
	/**
	 * Reuses the node linked after the pool head when there is one, clearing its flags before
	 * unlinking it. When the head is alone, a new instance is built through the factory.
	 * m__inst_pool must already be set, because it is dereferenced without a check.
	 */
	public static FlushUnusedAssets m__Inst_Allocate(){
		FlushUnusedAssets inst = FlushUnusedAssets.m__inst_pool;
		if(inst.p_Alone()){
			return (FlushUnusedAssets)(inst.p__Inst_Fact());
		}
		
		inst.m_nxt.m__flags = 0;
		return(FlushUnusedAssets)(inst.m_nxt.p_Remove3());
	}
	
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		FlushUnusedAssets.m__Inst_Allocate().p_CaptureExps(0);
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel t_ge){
		c_CatalogueManager.m_Get().p_FlushUnusedAssets();
		return 0;
	}
}
