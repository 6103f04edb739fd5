package uk.seltedor.nsfc;

class PooledList extends c_Instantiatable
{
	static PooledList instPool; //pool of shelved instances

	/**
	 * Each list has its own sentinel. The list is empty when head links to itself.
	 */
	PooledNode2 head=new PooledHeadNode2().init();

	public final PooledList init(){
		super.init();
		return this;
	}
	
	public final PooledNode2 addLast( c_Expression t ){ 
                return PooledNode2.allocate( head,head.pred,t );
	}
	
	public final boolean isEmpty(){
		return head.succ==head;
	}
        
	public final PooledNode2 firstNode(){
		if( head.succ!=head ){
			 return head.succ;
		}
		return null;
	}
        
        public final PooledNode2 lastNode(){
		if( head.pred!=head ){
			return head.pred;
		}
		return null;
	}
	
	public final c_Expression first(){
		// On an empty list this returns the sentinel's own data.
		return head.succ.data;
	}
        
	public final int clear(){
		PooledNode2 it=head.succ;
		if(it==head){
			return 0;
		}
		while(it!=head){
			// Nulling data first stops pooled nodes from holding on to elements.
			it.data=null;
			it=it.succ;
		}
                
                //splice the cleared nodes back into the node pool
                PooledNode2 sfirst= PooledNode2.pool;
                
                // This takes constant time whatever the length. sfirst.succ is overwritten last
                // because the two steps before it read it.
                head.succ.pred=sfirst;
                head.pred.succ=sfirst.succ;
                sfirst.succ.pred=head.pred;
                sfirst.succ=head.succ;
                
	        head.succ=head;
                head.pred=head;
                
                return 0;
	}
	
	@Override
	public int shelve(){
		// The nodes go back to the node pool before the list itself is shelved.
		clear();
		super.shelve();
		return 0;
	}
	
	public int count(){
		int t=0;
		PooledNode2 it=head.succ;
		while(it!=head){
			t+=1;
			it=it.succ;
		}
		return t;
	}
	
	public static PooledList createPool(){
		PooledList pool=new PooledList();
		pool.init();
		return pool;
	}
	
	@Override
	public c_Instantiatable instPool(){
		return instPool;
	}
	
	@Override
	public c_Instantiatable instFact(){
		return new PooledList().init();
	}

}
