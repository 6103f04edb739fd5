package uk.seltedor.nsfc;

/**
 * Sentinel of a PooledRenderList. It links to itself when the list is empty and holds no packet,
 * so stepping past the last node with nextNode yields null.
 */
class PooledRenderHeadNode extends PooledRenderNode{
	public final PooledRenderHeadNode initPooledHeadNode(){
		super.initPooledNode();
		return this;
	}

	@Override
	public final PooledRenderNode getNode(){
		return null;
	}
}
