/*
 * Node of a circular doubly linked list of expressions, with a static pool list in m_pool that
 * recycles removed nodes. p_Append8 inserts after this node and p_Prepend inserts before it, both
 * through m_Allocate. p_Remove3 unlinks the node and puts it first on the pool list, where
 * m_Allocate looks first.
 */
package uk.seltedor.nsfc;

class c_PooledNode2{
static c_PooledNode2 m_pool;

	c_PooledNode2 m__succ = null;
	c_PooledNode2 m__pred = null;
	c_Expression m__data = null;
	public final c_PooledNode2 m_PooledNode_new(){
		m__succ=this;
		m__pred=this;
		return this;
	}

	public final int p_Append8(c_Expression data){
		c_PooledNode2.m_Allocate(m__succ,this,data);
		return 0;
	}

	public c_PooledNode2 p_GetNode(){
		return this;
	}

	public final c_PooledNode2 p_NextNode(){
		return m__succ.p_GetNode();
	}
	public final int p_Prepend(c_Expression data){
		c_PooledNode2.m_Allocate(this,m__pred,data);
		return 0;
	}

	public final c_PooledNode2 p_PrevNode(){
		return m__pred.p_GetNode();
	}

	/**
	 * Joins the two neighbours to each other, then links this node in right after the pool head
	 * and drops its data reference; its links now belong to the pool until m_Allocate hands it out
	 * again.
	 */
	public final int p_Remove3(){
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		c_PooledNode2 t_l = c_PooledNode2.m_pool;
		m__succ = t_l.m__succ;
		m__pred = t_l;
		t_l.m__succ.m__pred = this;
		t_l.m__succ = this;
		m__data = null;
		return 0;
	}

	public final int p_SetValue11(c_Expression data){
		this.m__data = data;
		return 0;
	}

	/**
	 * Needs m_pool set to a head node; when that head links to itself the pool is empty and a
	 * fresh node is made.
	 */
	public static c_PooledNode2 m_Allocate(c_PooledNode2 succ,c_PooledNode2 pred,c_Expression data){
		c_PooledNode2 t_n = c_PooledNode2.m_pool;
		c_PooledNode2 t_r = t_n.m__succ;
		if(t_r!=t_n){
			t_n.m__succ = t_r.m__succ;
			t_r.m__succ.m__pred = t_n;
		}else{
			t_r = (new c_PooledNode2()).m_PooledNode_new();
		}
		t_r.m__succ = succ;
		t_r.m__pred = pred;
		succ.m__pred = t_r;
		pred.m__succ = t_r;
		t_r.m__data = data;
		return t_r;
	}

	public final c_Expression p_Value(){
		return m__data;
	}

}
