/*
 * Node of a circular doubly linked list of gels, with a static pool list in m_pool holding spare
 * nodes. m_Allocate reuses the node after the pool head, or makes a new one when the pool is
 * empty, and splices it between pred and succ. p_NextNode goes through p_GetNode, so a head node
 * ends traversal with null.
 */
package uk.seltedor.nsfc;

class c_PooledNode{
static c_PooledNode m_pool;

	c_PooledNode m__succ = null;
	c_PooledNode m__pred = null;
	c_Gel m__data = null;
	public final c_PooledNode m_PooledNode_new(){
		m__succ=this;
		m__pred=this;
		return this;
	}

	public c_PooledNode p_GetNode(){
		return this;
	}

	public final c_PooledNode p_NextNode(){
		return m__succ.p_GetNode();
	}
	public final int p_SetValue8(c_Gel data){
		this.m__data = data;
		return 0;
	}

	/**
	 * Needs m_pool set to a head node; the pool is empty when that head links back to itself.
	 */
	public static c_PooledNode m_Allocate(c_PooledNode succ,c_PooledNode pred,c_Gel data){
		c_PooledNode t_n = c_PooledNode.m_pool;
		c_PooledNode t_r = t_n.m__succ;
		if(t_r!=t_n){
			t_n.m__succ = t_r.m__succ;
			t_r.m__succ.m__pred = t_n;
		}else{
			t_r = (new c_PooledNode()).m_PooledNode_new();
		}
		t_r.m__succ = succ;
		t_r.m__pred = pred;
		succ.m__pred = t_r;
		pred.m__succ = t_r;
		t_r.m__data = data;
		return t_r;
	}

	public final c_Gel p_Value(){
		return m__data;
	}

}
