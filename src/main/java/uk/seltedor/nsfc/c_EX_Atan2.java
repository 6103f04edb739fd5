/*
 * Pooled two-operand node returning the atan2 of its children, scaled by bb_std_lang.R2D. The
 * boolean form truncates that float to an int. p_Make advances the shared token cursor by
 * m_tokenLength and returns a reused or new instance. Two operands follow the token.
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_Atan2
// ==================================
class c_EX_Atan2 extends c_Expression_2
{


public final c_EX_Atan2 m_EX_Atan2_new()
{
	super.m_Expression_2_new();
	return this;
}

static String m_TOKEN;

@Override 
public final String p_token()
{
	return m_TOKEN;
}

static c_EX_Atan2 m__inst_pool;

public static c_EX_Atan2 m__Inst_CreatePool()
{
	return new c_EX_Atan2().m_EX_Atan2_new();
}

@Override 
public final c_Instantiatable p__Inst_Pool()
{
	return m__inst_pool;
}


@Override 
public final c_Instantiatable p__Inst_Fact()
{
	return new c_EX_Atan2().m_EX_Atan2_new();
}

public static c_EX_Atan2 m__Inst_Allocate()
{
	if ( m__inst_pool.p_Alone() )
		return (c_EX_Atan2)(m__inst_pool.p__Inst_Fact());
	else
	{
		m__inst_pool.m_nxt.m__flags = 0;
		// Clears the flags of the node after the pool head, then unlinks it for reuse.
		return (c_EX_Atan2)(m__inst_pool.m_nxt.p_Remove3());
	}
}

@Override 
public final int p_Bake2(c_PooledNode2 baked)
{
	return 0;
}

@Override 
public final boolean p_AsBool()
{
	// Values in (-1, 1) truncate to 0 and read as false.
	return ((int)p_AsFloat()!=0);
}

@Override 
public final float p_AsFloat()
{
	// First child is the y argument and second is x. Children 0 and -1 give Math.atan2 = π before
	// scaling, while 0 and 1 give 0.
	return (float)(Math.atan2(m_children0.p_AsFloat(),m_children1.p_AsFloat()) * bb_std_lang.R2D);
}

static c_EX_Atan2 m_inst;
static int m_tokenLength;
@Override 
public final c_Expression p_Make()
{
	c_Phrase.m_toke += m_tokenLength;
	return c_EX_Atan2.m__Inst_Allocate();
}

@Override 
public final int p_ParamsAfter()
{
	return 2;
}
}
