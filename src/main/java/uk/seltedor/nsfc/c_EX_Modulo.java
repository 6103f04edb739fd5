/*
 * Float remainder node that evaluates both children as floats and combines them with Java's %
 * operator.
 */
package uk.seltedor.nsfc;

class c_EX_Modulo extends c_EX_InlineFloatOp{

	public final c_EX_Modulo m_EX_Modulo_new(){
		super.m_EX_InlineFloatOp_new();
		return this;
	}

	@Override
	public final String p_token(){
		return c_EX_Modulo.m_TOKEN;
	}

	static c_EX_Modulo m__inst_pool;
	static c_EX_Modulo m_inst;
	static String m_TOKEN;
	static int m_tokenLength;

	public static c_EX_Modulo m__Inst_CreatePool(){
		return new c_EX_Modulo().m_EX_Modulo_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Modulo().m_EX_Modulo_new();
	}

	public static c_EX_Modulo m__Inst_Allocate(){
		final c_EX_Modulo p = c_EX_Modulo.m__inst_pool;
		if(p.p_Alone()){
			return(c_EX_Modulo)p.p__Inst_Fact();
		}
		
		p.m_nxt.m__flags = 0;
		return(c_EX_Modulo)p.m_nxt.p_Remove3();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Modulo.m__inst_pool;
	}

	@Override
	public final float p_AsFloat(){
		// Java's float remainder keeps the sign of the dividend, so -7 % 3 gives -1.0, and a zero
		// divisor yields NaN rather than throwing.
		return(m_children0.p_AsFloat() % m_children1.p_AsFloat());
	}

	@Override
	public final c_Expression p_Make(){
		// Advances the shared cursor past the token, then takes a recycled node from the pool or
		// builds one.
		c_Phrase.m_toke += c_EX_Modulo.m_tokenLength;
		return c_EX_Modulo.m__Inst_Allocate();
	}
}
