package uk.seltedor.nsfc;

class c_ForNext_OneOf extends BranchX  {
	
	public c_ForNext_OneOf() {
	}


	public final c_ForNext_OneOf m_ForNext_OneOf_new(){
		super.m_Branch_X_new();
		return this;
	}

	static c_ForNext_OneOf m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	
	public static c_ForNext_OneOf m__Inst_Allocate(){
		c_ForNext_OneOf i = null; 
		if(m__inst_pool.p_Alone()){
			i = (c_ForNext_OneOf) m__inst_pool.p__Inst_Fact();
		}
		else{
			m__inst_pool.m_nxt.m__flags = 0;
			i = (c_ForNext_OneOf) m__inst_pool.m_nxt.p_Remove3();
		}
		return i;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_ForNext_OneOf().m_ForNext_OneOf_new(); 
	}
	
	public static c_ForNext_OneOf m__Inst_CreatePool(){
		return new c_ForNext_OneOf().m_ForNext_OneOf_new();
	}
	
	@Override
	public final int p_Update4(c_Gel tag){
		
		// number of choices is taken from the first expression
		final int num = bb_std_lang.length(m_exps[0].p_Children());
		final int expsLength = bb_std_lang.length(m_exps);
		int jj;
		
		for(int ii=1; ii<num; ii++){ // child 0 receives each choice in turn
			// move oneOf choice into each expression
			
			for(jj=0; jj<expsLength; jj++){
				// Every expression needs at least as many children as expression 0, or this index
				// goes out of bounds.
				m_exps[jj].p_Children()[0].p_Set8(m_exps[jj].p_Children()[ii]);
			}
			
			// then fire all the code
			m_trueChain.p_Pump2(tag);
		}
		
		return 0;
	}	
	
	
}
