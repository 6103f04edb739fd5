/*
 * A conditional expression node that evaluates its third operand as a boolean and forwards every
 * typed read to the first operand when it is true, or to the second when it is false. Only the
 * chosen branch is read; the other is never evaluated. Instances are taken from a per-class pool
 * when p_Make runs.
 */
package uk.seltedor.nsfc;

class c_EX_Either extends c_Expression_3
{
	public final c_EX_Either m_EX_Either_new(){
		super.m_Expression_3_new();
		return this;
	}
	public final c_Expression p_Make(){
		// Moves the shared c_Phrase.m_toke counter forward by this token's length before
		// allocating, so parsing continues after the token.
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
		// Three operands are expected: children0, children1 and the selector children2.
		return 3;
	}
	// children2 selects between children0 (true) and children1 (false)
	public final boolean p_AsBool(){
		// For example, if children2 reads true and children0 is 5, every As* call returns 5 and
		// children1 is not touched.
		return (m_children2.p_AsBool()?m_children0:m_children1).p_AsBool();
	}
	public final float p_AsFloat(){
		return (m_children2.p_AsBool()?m_children0:m_children1).p_AsFloat();
	}
	public final int p_AsInt(){
		return (m_children2.p_AsBool()?m_children0:m_children1).p_AsInt();
	}
	public final String p_AsString(){
		return (m_children2.p_AsBool()?m_children0:m_children1).p_AsString();
	}
	public final c_GColour p_AsColour(){
		return (m_children2.p_AsBool()?m_children0:m_children1).p_AsColour();
	}
	static c_EX_Either m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	// reuses a pooled instance when one is free, otherwise creates a new one
	public static c_EX_Either m__Inst_Allocate(){
    	c_EX_Either pool = m__inst_pool;

        c_Instantiatable obj;

        if (pool.p_Alone()){
            obj = pool.p__Inst_Fact();
        } else {
            // Flags are cleared before the spare instance is detached from the pool list, so a
            // reused node does not keep state from its last use.
            pool.m_nxt.m__flags = 0;
            obj = pool.m_nxt.p_Remove3();
        }
        return (c_EX_Either)(obj);
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_Either().m_EX_Either_new();
	}
	public static c_EX_Either m__Inst_CreatePool(){
    	return new c_EX_Either().m_EX_Either_new();
	}
	public c_EX_Either(){
	}
	static c_EX_Either m_inst;
}
