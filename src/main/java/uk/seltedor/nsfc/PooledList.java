/*
 * A doubly linked circular list of c_Expression values kept around a sentinel head, whose succ and
 * pred point back to itself when the list is empty. Nodes come from the c_PooledNode2 allocator.
 * p_Clear hands every node back to the node pool in a single splice instead of dropping them. List
 * instances are recycled through c_Instantiatable, and p_Shelve clears a list before shelving it.
 */
package uk.seltedor.nsfc;

class PooledList extends c_Instantiatable
{
	static PooledList m__inst_pool; //pool of shelved instances

	c_PooledNode2 m__head=new c_PooledHeadNode2().m_PooledHeadNode_new();

	public final PooledList m_PooledList_new(){
		super.m_Instantiatable_new();
		return this;
	}
	
	public final c_PooledNode2 p_AddLast( c_Expression t ){ 
                return c_PooledNode2.m_Allocate( m__head,m__head.m__pred,t );
	}
	
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
        
	public final c_PooledNode2 p_FirstNode(){
		if( m__head.m__succ!=m__head ){
			 return m__head.m__succ;
		}
		return null;
	}
        
        public final c_PooledNode2 p_LastNode(){
		if( m__head.m__pred!=m__head ){
			return m__head.m__pred;
		}
		return null;
	}
	
	/**
	 * On an empty list this reads the sentinel's own m__data instead of returning null.
	 */
	public final c_Expression p_First(){
		return m__head.m__succ.m__data;
	}
        
	public final int p_Clear(){
		c_PooledNode2 it=m__head.m__succ;
		if(it==m__head){
			return 0;
		}
		while(it!=m__head){
			// Data references are dropped so that pooled nodes keep no values alive.
			it.m__data=null;
			it=it.m__succ;
		}
                
                //splice the cleared nodes back into the node pool
                c_PooledNode2 sfirst= c_PooledNode2.m_pool;
                
                // Inserts the chain first..last right after the pool sentinel sfirst. With pool
                // sfirst→P and list chain A..Z, A gets pred sfirst, Z gets succ P, P points back
                // to Z, and sfirst then points to A. The last assignment must come after the two
                // that read sfirst.m__succ.
                m__head.m__succ.m__pred=sfirst;
                m__head.m__pred.m__succ=sfirst.m__succ;
                sfirst.m__succ.m__pred=m__head.m__pred;
                sfirst.m__succ=m__head.m__succ;
                
	        // The head is reset only after the splice, because the splice reads its links.
	        m__head.m__succ=m__head;
                m__head.m__pred=m__head;
                
                return 0;
	}
	
	@Override
	public int p_Shelve(){
		p_Clear();
		super.p_Shelve();
		return 0;
	}
	
	/**
	 * Walks every node, so the cost grows with the length of the list.
	 */
	public int p_Count(){
		int t=0;
		c_PooledNode2 it=m__head.m__succ;
		while(it!=m__head){
			t+=1;
			it=it.m__succ;
		}
		return t;
	}
	
	public static PooledList m__Inst_CreatePool(){
		PooledList pool=new PooledList();
		pool.m_PooledList_new();
		return pool;
	}
	
	@Override
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	
	@Override
	public c_Instantiatable p__Inst_Fact(){
		return new PooledList().m_PooledList_new();
	}

}
