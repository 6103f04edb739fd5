/*
 * Sentinel node for a circular list: it starts linked to itself, and p_GetNode returns null so
 * p_NextNode stops on reaching it.
 */
package uk.seltedor.nsfc;

class c_PooledHeadNode extends c_PooledNode{

	final public c_PooledHeadNode m_PooledHeadNode_new(){
		super.m_PooledNode_new();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	};

	@Override
	public final c_PooledNode p_GetNode(){
		return null;
	}

}
