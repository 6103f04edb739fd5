/*
 * Float multiplication node whose value is the product of its two child values. Instances are
 * recycled through the class's static pool.
 */
package uk.seltedor.nsfc;

class c_EX_Multiply extends c_EX_InlineFloatOp{

	public final c_EX_Multiply m_EX_Multiply_new(){
		super.m_EX_InlineFloatOp_new();
		return this;
	}

	@Override
	public final String p_token(){
		return c_EX_Multiply.m_TOKEN;
	}

	static c_EX_Multiply m__inst_pool;
	static c_EX_Multiply m_inst;
	static String m_TOKEN;
	static int m_tokenLength;

	public static c_EX_Multiply m__Inst_CreatePool(){
		return new c_EX_Multiply().m_EX_Multiply_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Multiply().m_EX_Multiply_new();
	}

	public static c_EX_Multiply m__Inst_Allocate(){
		// With nothing spare in the pool a fresh node is built. Otherwise the next pooled node has
		// its flags cleared and is unlinked.
		final c_EX_Multiply p = c_EX_Multiply.m__inst_pool;
		if(p.p_Alone()){
			return(c_EX_Multiply)p.p__Inst_Fact();
		}
		
		p.m_nxt.m__flags = 0;
		return(c_EX_Multiply)p.m_nxt.p_Remove3();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Multiply.m__inst_pool;
	}

	@Override
	public final float p_AsFloat(){
		// Plain float product: 2.5 times 4 gives 10.0, and results beyond the float range become
		// infinity rather than failing.
		return(m_children0.p_AsFloat() * m_children1.p_AsFloat());
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += c_EX_Multiply.m_tokenLength;
		return c_EX_Multiply.m__Inst_Allocate();
	}
}
