/*
 * Parses a temporary expression enclosed by a delimiter token from the shared token line in
 * c_Phrase. p_Make scans forward from the current cursor for the closing token and records the
 * start and end token positions in a pooled node, advancing the shared cursor past the closing
 * token.
 */
package uk.seltedor.nsfc;

class c_EX_VolatileTempExp extends c_EX_TempExp{
	static c_EX_VolatileTempExp m__inst_pool;
	static c_EX_VolatileTempExp m_inst=null;
	public static c_EX_VolatileTempExp m__Inst_Allocate()
	{ 
		c_Instantiatable p;
		if(m__inst_pool.p_Alone()){
			p = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			p = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_VolatileTempExp)p; 
	}
	public static c_EX_VolatileTempExp m__Inst_CreatePool(){ return new c_EX_VolatileTempExp().m_EX_VolatileTempExp_new(); }	
	public final c_EX_VolatileTempExp m_EX_VolatileTempExp_new(){
		super.m_EX_TempExp_new();
		return this;
	}
	@Override
	public final boolean p_IsConst(){
		return false;
	}
	@Override
	public final c_Expression p_Make(){
		// The cursor is expected to sit on the opening token, so scanning starts one token later.
		int t_startTok=c_Phrase.m_toke;
		int t_tok=t_startTok+1;
		int t_endTok=c_Phrase.m_length;
		while(t_tok<t_endTok){
			int t_nt=c_Phrase.m_line[t_tok];
			t_tok=t_tok+1;
			// 63 is the closing '?'
			if(t_nt==63){
				// E.g. start 4 with the closing token at 7: the cursor becomes 8, m_s is 4 and m_e
				// is 8, one past the close.
				c_Phrase.m_toke=t_tok;
				c_EX_VolatileTempExp t_ev=c_EX_VolatileTempExp.m__Inst_Allocate();
				t_ev.m_s=t_startTok;
				t_ev.m_e=c_Phrase.m_toke;
				// Cached value flags are reset because a reused node may hold state from its last
				// use.
				t_ev.m_fvalValid=false;
				t_ev.m_likelyFloat=false;
				return t_ev;
			}
		}
		// Reached when no closing token appears before m_length; the error is reported and null
		// returned.
		c_Language.m_ParseError("Missing end ?",false);
		return null;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
	    return new c_EX_VolatileTempExp().m_EX_VolatileTempExp_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
