package uk.seltedor.nsfc;

/**
 * Sentinel head that links to itself when the list is empty and never yields a node.
 */
class PooledHeadNode2 extends PooledNode2{

	final public PooledHeadNode2 init(){
		super.init();
		this.succ=this;
		this.pred=this;
		return this;
	};

	@Override
	public final PooledNode2 getNode(){
		return null;
	}

}
