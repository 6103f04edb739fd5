/*
 * An equality operator built on c_EX_BoolInlineOp with two children. Equality is decided by the
 * first child's Compare6 against the second, which for numeric operands is a float difference.
 * Instances come from the class pool via p_Make.
 */
package uk.seltedor.nsfc;

class c_EX_Equal extends c_EX_BoolInlineOp
{
	public final c_EX_Equal m_EX_Equal_new(){
		super.m_EX_BoolInlineOp_new();
		return this;
	}
	static String m_TOKEN;
	public final String p_token(){
		return m_TOKEN;
	}
	static int m_tokenLength;
	public final boolean p_AsBool(){
		// Equal only when the difference is exactly zero. For example, Float 3 compared with Float
		// 3 gives 0, which is true. If the left operand is False and the right reads 1.0, the
		// difference is -1, which is false. Floats that differ only by rounding do not compare
		// equal.
		return m_children0.p_Compare6(m_children1)==.0f;
	}
	static c_EX_Equal m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	// reuses a pooled instance when one is free, otherwise creates a new one
	public static c_EX_Equal m__Inst_Allocate(){
    	c_EX_Equal pool = m__inst_pool;

        c_Instantiatable obj;

        if (pool.p_Alone()){
            obj = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            obj = pool.m_nxt.p_Remove3();
        }
        return (c_EX_Equal)(obj);
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_Equal().m_EX_Equal_new();
	}
	public static c_EX_Equal m__Inst_CreatePool(){
    	return new c_EX_Equal().m_EX_Equal_new();
	}
	public c_EX_Equal(){
	}
	static c_EX_Equal m_inst;
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
}
