/*
 * Branch node whose condition holds when its two operands compare equal. m__Inst_Allocate reuses
 * the next pooled instance or builds one, and p_Update4 reports the result to p_Process.
 */
package uk.seltedor.nsfc;

class c_IffEqual extends Branch2
{
	static c_IffEqual m__inst_pool;
	public static c_IffEqual m__Inst_Allocate(){
		c_Instantiatable t__inst_pool=c_IffEqual.m__inst_pool;
		c_Instantiatable t__inst;
		if(t__inst_pool.p_Alone()){
			t__inst=t__inst_pool.p__Inst_Fact();
		}else{
			t__inst_pool.m_nxt.m__flags=0;
			t__inst=t__inst_pool.m_nxt.p_Remove3();
		}
		return (c_IffEqual)t__inst;
	}
	public static c_IffEqual m__Inst_CreatePool(){
		return new c_IffEqual().m_IffEqual_new();

	}
	public final c_IffEqual m_IffEqual_new(){
		super.m_Branch_2_new();
		return this;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		// p_Compare6 returns a float; only an exact 0.0 counts as equal, so for example 0.5 gives
		// false.
		p_Process(t_ge,m_exps0.p_Compare6(m_exps1)==0.0F);
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_IffEqual().m_IffEqual_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_IffEqual.m__inst_pool;
	}
}
