/*
 * The same sentinel-based circular list as PooledList, but holding c_Gel values in c_PooledNode
 * nodes, with its own instance allocator. m__Inst_Allocate builds a new list when the instance
 * pool is alone; otherwise it resets the flags of the pool's next entry and unlinks it for reuse.
 * m__inst_pool must be set before the first allocation. p_Clear returns all nodes to the node pool
 * in one splice, and p_Shelve clears before shelving.
 */
package uk.seltedor.nsfc;

class PooledList2 extends c_Instantiatable
{
	static PooledList2 m__inst_pool; //pool of shelved instances

	c_PooledNode m__head=new c_PooledHeadNode().m_PooledHeadNode_new();

	public static PooledList2 m__Inst_Allocate(){
		PooledList2 allocp=m__inst_pool;
		c_Instantiatable allocc;
		if(allocp.p_Alone()){
			allocc=allocp.p__Inst_Fact();
		}else{
			// The flags are reset before the shelved instance is unlinked and handed out.
			allocp.m_nxt.m__flags=0;
			allocc=allocp.m_nxt.p_Remove3();
		}
		
		return (PooledList2)allocc;
	}
	
	public static PooledList2 m__Inst_CreatePool(){
		PooledList2 store=new PooledList2();
		// The pool anchor is itself an ordinary initialised list.
		store.m_PooledList_new();
		return store;
	}
	
	public final PooledList2 m_PooledList_new(){
		super.m_Instantiatable_new();
		return this;
	}
	
	public final c_PooledNode p_AddLast6( c_Gel t ){ 
                return c_PooledNode.m_Allocate( m__head,m__head.m__pred,t );
	}
	
	public final c_PooledNode p_FirstNode(){
		if( m__head.m__succ!=m__head ){
			 return m__head.m__succ;
		}
		return null;
	}
	
	public final int p_Clear(){
		c_PooledNode it=m__head.m__succ;
		if(it==m__head){
			return 0;
		}
		while(it!=m__head){
			it.m__data=null;
			it=it.m__succ;
		}
                
                //splice the cleared nodes back into the node pool
                c_PooledNode sfirst= c_PooledNode.m_pool;
                
                // Splices the cleared chain in directly after the node-pool sentinel. The
                // assignment on sfirst.m__succ has to come last, because the two before it read
                // that link.
                m__head.m__succ.m__pred=sfirst;
                m__head.m__pred.m__succ=sfirst.m__succ;
                sfirst.m__succ.m__pred=m__head.m__pred;
                sfirst.m__succ=m__head.m__succ;
                
	        // The head returns to its empty self-loop only once the splice has finished reading
	        // its links.
	        m__head.m__succ=m__head;
                m__head.m__pred=m__head;
                
                return 0;
	}
	
	@Override
	public final int p_Shelve(){
		// Clearing first means a shelved list holds no nodes while it waits in the pool.
		p_Clear();
		super.p_Shelve();
		return 0;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		PooledList2 pool=new PooledList2();
		pool.m_PooledList_new();
		return pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}

}
