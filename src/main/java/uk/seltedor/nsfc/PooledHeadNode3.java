/*
 * Sentinel head of a circular list: init links it to itself, and it yields no node.
 */
package uk.seltedor.nsfc;

class PooledHeadNode3 extends PooledNode3{

	final public PooledHeadNode3 init(){
		super.init();
		this.succ=this;
		this.pred=this;
		return this;
	};

	@Override
	public final PooledNode3 getNode(){
		return null;
	}

}
