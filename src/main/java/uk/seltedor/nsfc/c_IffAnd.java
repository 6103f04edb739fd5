/*
 * Branch node whose condition is the logical AND of two operands. m__Inst_Allocate reuses the next
 * pooled instance or builds a fresh one, and p_Update4 reports the result to p_Process.
 */
package uk.seltedor.nsfc;

class c_IffAnd extends Branch2
{
	static c_IffAnd m__inst_pool;
	public static c_IffAnd m__Inst_Allocate(){
		c_Instantiatable t__inst_pool=c_IffAnd.m__inst_pool;
		c_Instantiatable t__inst;
		if(t__inst_pool.p_Alone()){
			t__inst=t__inst_pool.p__Inst_Fact();
		}else{
			t__inst_pool.m_nxt.m__flags=0;
			t__inst=t__inst_pool.m_nxt.p_Remove3();
		}
		return (c_IffAnd)t__inst;
	}
	public static c_IffAnd m__Inst_CreatePool(){
		return new c_IffAnd().m_IffAnd_new();

	}
	public final c_IffAnd m_IffAnd_new(){
		super.m_Branch_2_new();
		return this;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		// Java's && skips m_exps1.p_AsBool() when m_exps0 is false, so the second operand is not
		// evaluated in that case.
		p_Process(t_ge,m_exps0.p_AsBool() && m_exps1.p_AsBool());
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_IffAnd().m_IffAnd_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_IffAnd.m__inst_pool;
	}
}
