/*
 * Branch node whose condition is the logical OR of two operands. m__Inst_Allocate reuses the next
 * pooled instance or builds a fresh one, and p_Update4 reports the result.
 */
package uk.seltedor.nsfc;

class c_IffOr extends Branch2
{
	static c_IffOr m__inst_pool;
	public static c_IffOr m__Inst_Allocate(){
		c_Instantiatable t__inst_pool=c_IffOr.m__inst_pool;
		c_Instantiatable t__inst;
		if(t__inst_pool.p_Alone()){
			t__inst=t__inst_pool.p__Inst_Fact();
		}else{
			t__inst_pool.m_nxt.m__flags=0;
			t__inst=t__inst_pool.m_nxt.p_Remove3();
		}
		return (c_IffOr)t__inst;
	}
	public static c_IffOr m__Inst_CreatePool(){
		return new c_IffOr().m_IffOr_new();

	}
	public final c_IffOr m_IffOr_new(){
		super.m_Branch_2_new();
		return this;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		// Java's || skips m_exps1.p_AsBool() when m_exps0 is already true.
		p_Process(t_ge,m_exps0.p_AsBool() || m_exps1.p_AsBool());
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_IffOr().m_IffOr_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_IffOr.m__inst_pool;
	}
}
