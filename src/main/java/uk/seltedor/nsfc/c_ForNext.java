/*
 * Runs a parsed for-next branch: each update steps a counter from start to end, stores it in the
 * first expression and pumps the true chain once per value. Instances come from a pool that
 * m__Inst_CreatePool must set up first.
 */
package uk.seltedor.nsfc;

class c_ForNext extends BranchX  {
	
	public c_ForNext() {
	}

	public final c_ForNext m_ForNext_new(){
		super.m_Branch_X_new();
		return this;
	}
	
	static c_ForNext m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	
	public static c_ForNext m__Inst_Allocate(){
		c_ForNext i = null; 
		// An empty pool builds a fresh instance; otherwise the next pooled node has its flags
		// cleared and is unlinked.
		if(m__inst_pool.p_Alone()){
			i = (c_ForNext) m__inst_pool.p__Inst_Fact();
		}
		else{
			m__inst_pool.m_nxt.m__flags = 0;
			i = (c_ForNext) m__inst_pool.m_nxt.p_Remove3();
		}
		return i;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_ForNext().m_ForNext_new(); 
	}
	
	public static c_ForNext m__Inst_CreatePool(){
		return new c_ForNext().m_ForNext_new();
	}
	
	@Override
	public final int p_Update4(c_Gel tag){
		final c_Expression dummy = m_exps[0];

		final int counterStart = m_exps[1].p_AsInt();
		final int counterEnd = m_exps[2].p_AsInt();
		int increment = m_exps[3].p_AsInt();
		int counter = counterStart;
			
		// A zero step becomes one, so the loop still ends.
		if(increment == 0){
			increment = 1;
		}

		// The body always runs at least once, even when the start is already past the end. Start
		// 1, end 10, step 3 runs with 1, 4, 7 and 10, then stops at 13.
		do{
			dummy.p_Set18(counter);
			m_trueChain.p_Pump2(tag);

			counter += increment;
		}while( (increment>0 && counter <= counterEnd)
				|| 
				(increment<0 && counter >= counterEnd) );

		return 0;
	}	
	
	@Override
	public final int p_Parse(String buf){
		c_Phrase.m_ParseFromBuffer(null);
		
		final c_EX_Tuple p = bb_std_lang.as(c_EX_Tuple.class,c_Phrase.m_parsed.p_GetParameter());
		final c_EX_OneOf  get = bb_std_lang.as(c_EX_OneOf.class,p.m_contents.p_GetParameter());
		// A one-of parameter switches to c_ForNext_OneOf, which captures every expression.
		if(get != null )
		{
			c_ParseBranch.m_PendingBranch = bb_std_lang.as(c_Branch.class,c_ForNext_OneOf.m__Inst_Allocate().p_CaptureExps(-1)); // want it to capture everything		
		}
		else{
			c_ParseBranch.m_PendingBranch = bb_std_lang.as(c_Branch.class,m__Inst_Allocate().p_CaptureExps(4)); // expressions: dummy, start, end, increment
		}
		
		return 0;
	}	
}
