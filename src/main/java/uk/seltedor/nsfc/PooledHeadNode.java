package uk.seltedor.nsfc;

/**
 * Sentinel head that links to itself when the list is empty and never yields a node.
 */
class PooledHeadNode extends PooledNode{

	final public PooledHeadNode init(){
		super.init();
		this.succ=this;
		this.pred=this;
		return this;
	};

	@Override
	public final PooledNode getNode(){
		return null;
	}

}
