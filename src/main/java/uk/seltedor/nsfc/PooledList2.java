package uk.seltedor.nsfc;

class PooledList2 extends c_Instantiatable
{
	static PooledList2 instPool; //pool of shelved instances

	PooledNode head=new PooledHeadNode().init();

	public static PooledList2 allocate(){
		// instPool must be set, e.g. by createPool, before the first allocate. A shelved list is
		// reused when there is one; otherwise a new one is built.
		PooledList2 allocp=instPool;
		c_Instantiatable allocc;
		if(allocp.isAlone()){
			allocc=allocp.instFact();
		}else{
			// Flags are reset before the list leaves the pool.
			allocp.m_nxt.m__flags=0;
			allocc=allocp.m_nxt.removeNode();
		}
		
		return (PooledList2)allocc;
	}
	
	public static PooledList2 createPool(){
		PooledList2 store=new PooledList2();
		store.init();
		return store;
	}
	
	public final PooledList2 init(){
		super.init();
		return this;
	}
	
	public final PooledNode addLast( c_Gel t ){ 
                return PooledNode.allocate( head,head.pred,t );
	}
	
	public final PooledNode firstNode(){
		if( head.succ!=head ){
			 return head.succ;
		}
		return null;
	}
	
	public final int clear(){
		PooledNode it=head.succ;
		if(it==head){
			return 0;
		}
		while(it!=head){
			it.data=null;
			it=it.succ;
		}
                
                //splice the cleared nodes back into the node pool
                PooledNode sfirst= PooledNode.pool;
                
                // This takes constant time whatever the length. sfirst.succ changes last because
                // the two steps before it read it.
                head.succ.pred=sfirst;
                head.pred.succ=sfirst.succ;
                sfirst.succ.pred=head.pred;
                sfirst.succ=head.succ;
                
	        head.succ=head;
                head.pred=head;
                
                return 0;
	}
	
	@Override
	public final int shelve(){
		// The nodes return to the node pool before the list itself is shelved.
		clear();
		super.shelve();
		return 0;
	}
	
	@Override
	public final c_Instantiatable instFact(){
		PooledList2 pool=new PooledList2();
		pool.init();
		return pool;
	}
	@Override
	public final c_Instantiatable instPool(){
		return instPool;
	}

}
