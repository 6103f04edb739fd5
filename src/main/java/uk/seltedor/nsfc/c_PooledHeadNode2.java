/*
 * Sentinel node for the expression list: it starts linked to itself, and p_GetNode returns null so
 * traversal stops on reaching it.
 */
package uk.seltedor.nsfc;

class c_PooledHeadNode2 extends c_PooledNode2{

	final public c_PooledHeadNode2 m_PooledHeadNode_new(){
		super.m_PooledNode_new();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	};

	@Override
	public final c_PooledNode2 p_GetNode(){
		return null;
	}

}
