package uk.seltedor.nsfc;

class PooledGelNode{
static PooledGelNode pool;

	PooledGelNode succ = null;
	PooledGelNode pred = null;
	c_Gel data = null;
	public final PooledGelNode initPooledNode(){
		succ=this;
		pred=this;
		return this;
	}

	public PooledGelNode getNode(){
		return this;
	}

	public final PooledGelNode nextNode(){
		return succ.getNode();
	}
	public final int setValue8(c_Gel data){
		this.data = data;
		return 0;
	}

	/**
	 * Takes a node from the free list after the pool sentinel, or makes a new one when the list is
	 * empty. It then links the node between pred and succ, so pool must already be set.
	 */
	public static PooledGelNode allocate(PooledGelNode succ,PooledGelNode pred,c_Gel data){
		PooledGelNode t_n = PooledGelNode.pool;
		PooledGelNode t_r = t_n.succ;
		if(t_r!=t_n){
			t_n.succ = t_r.succ;
			t_r.succ.pred = t_n;
		}else{
			t_r = (new PooledGelNode()).initPooledNode();
		}
		t_r.succ = succ;
		t_r.pred = pred;
		succ.pred = t_r;
		pred.succ = t_r;
		t_r.data = data;
		return t_r;
	}

	public final c_Gel value(){
		return data;
	}

}
