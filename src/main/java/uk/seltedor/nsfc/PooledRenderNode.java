/*
 * Nodes for pooled circular lists, each holding a render packet with succ and pred links. allocate
 * takes a node from the free ring at the static pool sentinel, or makes a new self-linked node
 * when that ring is empty, then links it between the given neighbours.
 */
package uk.seltedor.nsfc;

class PooledRenderNode{
	static PooledRenderNode pool;

	PooledRenderNode succ = null;
	PooledRenderNode pred = null;
	c_RenderPacket data = null;
	public final PooledRenderNode initPooledNode(){
		succ=this;
		pred=this;
		return this;
	}

	public PooledRenderNode getNode(){
		return this;
	}

	public final PooledRenderNode nextNode(){
		return succ.getNode();
	}

	public static PooledRenderNode allocate(PooledRenderNode succ,PooledRenderNode pred,c_RenderPacket data){
		// pool must already hold a sentinel node, because it is dereferenced here.
		PooledRenderNode t_n = PooledRenderNode.pool;
		PooledRenderNode t_r = t_n.succ;
		if(t_r!=t_n){
			t_n.succ = t_r.succ;
			t_r.succ.pred = t_n;
		}else{
			t_r = (new PooledRenderNode()).initPooledNode();
		}
		t_r.succ = succ;
		t_r.pred = pred;
		succ.pred = t_r;
		pred.succ = t_r;
		t_r.data = data;
		return t_r;
	}

	public final c_RenderPacket value(){
		return data;
	}

}
