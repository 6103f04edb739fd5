/*
 * Branch node whose condition holds when the first operand compares less than the second.
 * m__Inst_Allocate reuses a pooled instance or builds one; p_Update4 reports the result.
 */
package uk.seltedor.nsfc;

class c_IffLT extends Branch2
{
	static c_IffLT m__inst_pool;
	public static c_IffLT m__Inst_Allocate(){
		c_Instantiatable t__inst_pool=c_IffLT.m__inst_pool;
		c_Instantiatable t__inst;
		if(t__inst_pool.p_Alone()){
			t__inst=t__inst_pool.p__Inst_Fact();
		}else{
			t__inst_pool.m_nxt.m__flags=0;
			t__inst=t__inst_pool.m_nxt.p_Remove3();
		}
		return (c_IffLT)t__inst;
	}
	public static c_IffLT m__Inst_CreatePool(){
		return new c_IffLT().m_IffLT_new();

	}
	public final c_IffLT m_IffLT_new(){
		super.m_Branch_2_new();
		return this;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		// True only for a strictly negative p_Compare6 result; for example -1 gives true and 0
		// gives false.
		p_Process(t_ge,m_exps0.p_Compare6(m_exps1)<0.0F);
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_IffLT().m_IffLT_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_IffLT.m__inst_pool;
	}
}
