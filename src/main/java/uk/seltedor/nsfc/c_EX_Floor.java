package uk.seltedor.nsfc;

/**
 * A one-operand function giving the floor of its child. The float read applies the floor. The
 * boolean read truncates the child directly, and the int read passes the child's int through
 * unchanged. Instances come from the class pool via p_Make.
 */
class c_EX_Floor extends c_Expression_1
{
	public final c_EX_Floor m_EX_Floor_new(){
		super.m_Expression_1_new();
		return this;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
	static String m_TOKEN;
	public final String p_token(){
		return m_TOKEN;
	}
	static int m_tokenLength;
	public final int p_ParamsAfter(){
		return 1;
	}
	public final boolean p_AsBool(){
		// The child is truncated, not floored, so -0.5 gives 0 and reads false, while its floor of
		// -1 would be nonzero.
		return (int)(m_children0.p_AsFloat())!=0;
	}
	public final float p_AsFloat(){
		// Rounds down toward negative infinity, so -1.5 gives -2.
		// Values outside the int range clamp to the int limits.
		return (int)Math.floor(m_children0.p_AsFloat());
	}
	public final int p_AsInt(){
		return m_children0.p_AsInt();
	}
	public final String p_AsString(){
		// Uses String.valueOf on the floored float, which always includes a decimal part, so a
		// floor of 2 is rendered as 2.0.
		return bb_empty.g_emptyString+String.valueOf(p_AsFloat());
	}
	static c_EX_Floor m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	// reuses a pooled instance when one is free, otherwise creates a new one
	public static c_EX_Floor m__Inst_Allocate(){
    	c_EX_Floor pool = m__inst_pool;

        c_Instantiatable obj;

        if (pool.p_Alone()){
            obj = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            obj = pool.m_nxt.p_Remove3();
        }
        return (c_EX_Floor)(obj);
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_Floor().m_EX_Floor_new();
	}
	public static c_EX_Floor m__Inst_CreatePool(){
    	return new c_EX_Floor().m_EX_Floor_new();
	}
	public c_EX_Floor(){
	}
	static c_EX_Floor m_inst;
}
