package uk.seltedor.nsfc;

class PooledExpressionNode{
static PooledExpressionNode pool;

	PooledExpressionNode succ = null;
	PooledExpressionNode pred = null;
	c_Expression data = null;
	public final PooledExpressionNode initPooledNode(){
		succ=this;
		pred=this;
		return this;
	}

	public final int append8(c_Expression data){
		PooledExpressionNode.allocate(succ,this,data);
		return 0;
	}

	public PooledExpressionNode getNode(){
		return this;
	}

	public final PooledExpressionNode nextNode(){
		return succ.getNode();
	}
	/**
	 * Inserts before this node; append8 inserts after it.
	 */
	public final int prepend(c_Expression data){
		PooledExpressionNode.allocate(this,pred,data);
		return 0;
	}

	public final PooledExpressionNode prevNode(){
		return pred.getNode();
	}

	/**
	 * Unlinks the node first, then pushes it onto the free list after the pool sentinel. data is
	 * cleared so a pooled node holds no expression.
	 */
	public final int remove(){
		succ.pred = pred;
		pred.succ = succ;
		PooledExpressionNode t_l = PooledExpressionNode.pool;
		succ = t_l.succ;
		pred = t_l;
		t_l.succ.pred = this;
		t_l.succ = this;
		data = null;
		return 0;
	}

	public final int setValue11(c_Expression data){
		this.data = data;
		return 0;
	}

	/**
	 * Reuses a node from the free list, or creates one when the list is empty, and links it
	 * between pred and succ.
	 */
	public static PooledExpressionNode allocate(PooledExpressionNode succ,PooledExpressionNode pred,c_Expression data){
		PooledExpressionNode t_n = PooledExpressionNode.pool;
		PooledExpressionNode t_r = t_n.succ;
		if(t_r!=t_n){
			t_n.succ = t_r.succ;
			t_r.succ.pred = t_n;
		}else{
			t_r = (new PooledExpressionNode()).initPooledNode();
		}
		t_r.succ = succ;
		t_r.pred = pred;
		succ.pred = t_r;
		pred.succ = t_r;
		t_r.data = data;
		return t_r;
	}

	public final c_Expression value(){
		return data;
	}

}
