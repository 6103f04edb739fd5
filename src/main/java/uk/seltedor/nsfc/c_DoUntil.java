/*
 * Times a branch using m_counter. Each pump adds the script frame delta to m_counter and forwards
 * to m_trueChain until the counter reaches the first expression's value times 1000. From then on
 * it forwards to m_chain instead. Parse takes a pooled node and leaves it in
 * c_ParseBranch.m_PendingBranch. Rearm can zero the counter so the wait starts again.
 */
package uk.seltedor.nsfc;

class c_DoUntil extends Branch1{
    static c_DoUntil m__inst_pool;
	int m_counter;
	public c_DoUntil() {
		m_counter = 0;
	}
	public final c_DoUntil m_DoUntil_new(){
		super.m_Branch_1_new();
		return this;
	}
	public static c_DoUntil m__Inst_CreatePool(){
		return new c_DoUntil().m_DoUntil_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_DoUntil().m_DoUntil_new();
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_DoUntil t_z=bb_std_lang.as(c_DoUntil.class,m_instance);
		t_z.m_counter=m_counter;
		return 0;
	}
	public final int p_Shelve(){
		m_counter=0;
		super.p_Shelve();
		return 0;
	}
	public static c_DoUntil m__Inst_Allocate(){
		c_DoUntil t_z;
		if(m__inst_pool.p_Alone()){
			t_z=(c_DoUntil)m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			t_z=(c_DoUntil)m__inst_pool.m_nxt.p_Remove3();
		}
		return t_z;
	}
	public final int p_Parse(String t_keyword){
		c_Phrase.m_ParseFromBuffer(null);
		int t_DontCaptureExpressions=1;
		c_DoUntil t_z=m__Inst_Allocate();
		t_z.p_CaptureExps(t_DontCaptureExpressions);
		c_ParseBranch.m_PendingBranch=t_z;
		return 0;
	}
	public final int p_Pump2(c_Gel t_geTarget){
		p_SetFlags(16);
		// With exps0 at 2.5 the limit is 2500, so at a delta of 16 the count is 2496 after 156
		// pumps (true branch) and 2512 after 157 (m_chain).
		m_counter+=bb_geltimewarp.g_scriptMSDelta;
		if(((float)(m_counter)) >= (m_exps0.p_AsFloat())*1000.0f){
			if((m_chain)!=null){
				m_chain.p_Pump2(t_geTarget);
			}
		}else{
			if((m_trueChain)!=null){
				m_trueChain.p_Pump2(t_geTarget);
			}
		}
		return 0;
	}
	public final int p_Rearm(c_Gel t_geTarget){
		int t_f=p_GetFlags();
		if((t_f & 4)!=0){
			// Under bit 4 the count resets unless bit 8 is set and the limit was already reached,
			// so bit 8 keeps a finished wait finished across rearms.
			if(((t_f & 8)==0) || m_counter < (m_exps0.p_AsFloat())*1000.0f){
				m_counter=0;
			}
		}
		super.p_Rearm(t_geTarget);
		return 0;
	}
	public final int p_Update4(c_Gel t_geTarget){
		return 0;
	}
}
