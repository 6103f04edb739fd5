/*
 * Keeps render packets in a circular doubly linked list whose sentinel head links to itself when
 * the list is empty. Nodes come from, and go back to, the free ring held at PooledRenderNode.pool.
 * addFirst8 inserts right after the head. clear and p_Shelve hand every node back to that ring in
 * one splice. sort reorders the nodes in place with a bottom-up merge sort driven by compare.
 */
package uk.seltedor.nsfc;

class PooledRenderList extends c_Instantiatable{
static PooledRenderList instPool;
@Override
public c_Instantiatable p__Inst_Pool(){return instPool;}
public static PooledRenderList createPool(){return new PooledRenderList().initPooledRenderList();}

	/**
	 * The sentinel: head.succ is the first node and head.pred the last, and both are the head
	 * itself when the list is empty.
	 */
	PooledRenderNode head = new PooledRenderHeadNode().initPooledHeadNode();
	public final PooledRenderList initPooledRenderList(){
		super.m_Instantiatable_new();
		return this;
	}

	@Override
	public c_Instantiatable p__Inst_Fact(){
		return new PooledRenderList().initPooledRenderList();
	}

	public final PooledRenderNode addFirst8(c_RenderPacket data){
		// The new node goes between the head and the old first node, so walking from the head
		// yields items in reverse order of adding.
		return PooledRenderNode.allocate(head.succ,head,data);
	}

	public final int clear(){
		PooledRenderNode t_p = head.succ;
		// An empty list returns before the splice, which would otherwise link the head itself into
		// the free ring.
		if(t_p==head){
			return 0;
		}else{
			PooledRenderNode t_p2 = t_p;
			do{
				if(t_p2==head){
					break;
				}
				// Dropping the packet references means nodes sitting in the free ring keep no
				// packet reachable.
				t_p2.data = null;
				t_p2 = t_p2.succ;
			}while(!(false));
		}
		PooledRenderNode t_p3 = PooledRenderNode.pool;
		// Splices the whole first-to-last chain between the pool sentinel and its old first node
		// in constant time, then resets the head to an empty loop.
		head.succ.pred = t_p3;
		head.pred.succ = t_p3.succ;
		t_p3.succ.pred = head.pred;
		t_p3.succ = head.succ;
		head.succ = head;
		head.pred = head;
		return 0;
	}

	/**
	 * This default raises an error, and sort calls it for every comparison, so a subclass must
	 * override it before sort is used.
	 */
	public int compare(c_RenderPacket lhs,c_RenderPacket rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}

	public final PooledRenderNode firstNode(){
		if(head.succ!=head){
		}else{
			return null;
		}
		return head.succ;
	}

	public final boolean isEmpty(){
		return head.succ==head;
	}

	@Override
	public final int p_Shelve(){
		clear();
		super.p_Shelve();
		return 0;
	}

	/**
	 * Each pass merges neighbouring runs of t_runsize nodes and then doubles the size, stopping
	 * after a pass that makes at most one run. An ascending value of 0 negates compare for
	 * descending order. With 5 nodes, runs of 1 give 3 runs, runs of 2 give 2 and runs of 4 give
	 * 1, so three passes. Taking from the left run on ties keeps equal items in order.
	 */
	public final int sort(int ascending){
		int t_scalefactor = 1;
		if(ascending!=0){
			t_scalefactor = 1;
		}else{
			t_scalefactor = -1;
		}
		int t_runsize = 1;
		do{
			PooledRenderNode t_p = head;
			PooledRenderNode t_h = t_p.succ;
			PooledRenderNode t_tail = t_p;
			int t_numruns = 0;
			do{
				if(t_h!=head){
				}else{
					break;
				}
				t_numruns += 1;
				PooledRenderNode t_p1 = t_h;
				int t_psize = 0;
				int t_i = 0;
				// Walks up to t_runsize nodes for the left run, stopping early at the head, so
				// t_p1 ends at the start of the right run.
				do{
					if(t_i<t_runsize){
					}else{
						break;
					}
					t_psize += 1;
					t_p1 = t_p1.succ;
					if(t_p1==head){
						break;
					}
					t_i += 1;
				}while(!(false));
				int t_qsize = t_runsize;
				PooledRenderNode t_q = t_p1;
				PooledRenderNode t_p0 = t_h;
				do{
					if(t_psize!=0 && t_qsize!=0 && t_q!=head){
						if(compare(t_p0.data,t_q.data)*t_scalefactor<=0){
							t_p = t_p0;
							t_p0 = t_p0.succ;
							t_psize -= 1;
						}else{
							t_p = t_q;
							t_q = t_q.succ;
							t_qsize -= 1;
						}
						// pred links are rebuilt as nodes are appended after t_tail, since the
						// scan reads only succ.
						t_p.pred = t_tail;
						t_tail.succ = t_p;
						t_tail = t_p;
					}else{
						if(t_psize!=0){
						}else{
							if(t_qsize!=0 && t_q!=head){
							}else{
								break;
							}
							t_p = t_q;
							t_q = t_q.succ;
							t_qsize -= 1;
							t_p.pred = t_tail;
							t_tail.succ = t_p;
							t_tail = t_p;
							continue;
						}
						t_p = t_p0;
						t_p0 = t_p0.succ;
						t_psize -= 1;
						t_p.pred = t_tail;
						t_tail.succ = t_p;
						t_tail = t_p;
					}
				}while(!(false));
				t_h = t_q;
			}while(!(false));
			// Closes the ring after each pass so the next pass and the list see a valid loop.
			t_tail.succ = head;
			head.pred = t_tail;
			if(t_numruns<=1){
				break;
			}
			t_runsize *= 2;
		}while(!(false));
		return 0;
	}

}
