/*
 * Pooled two-operand node whose float value is g_GetAngleDifference applied to its first and
 * second children. The boolean form truncates that float. p_Make moves the shared token cursor by
 * m_tokenLength and returns a reused or new instance. No operands come before the token and two
 * come after it.
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_AngleDiff
// ==================================
class c_EX_AngleDiff extends c_Expression_2
{


public final c_EX_AngleDiff m_EX_AngleDiff_new()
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

static c_EX_AngleDiff m__inst_pool;

public static c_EX_AngleDiff m__Inst_CreatePool()
{
	return new c_EX_AngleDiff().m_EX_AngleDiff_new();
}

@Override 
public final c_Instantiatable p__Inst_Pool()
{
	return m__inst_pool;
}

@Override 
public final c_Instantiatable p__Inst_Fact()
{
	return new c_EX_AngleDiff().m_EX_AngleDiff_new();
}

public static c_EX_AngleDiff m__Inst_Allocate()
{
	if ( m__inst_pool.p_Alone() )
		return (c_EX_AngleDiff)(m__inst_pool.p__Inst_Fact());
	else
	{
		m__inst_pool.m_nxt.m__flags = 0;
		// Reuses the node after the pool head, clearing its flags, unless p_Alone holds.
		return (c_EX_AngleDiff)(m__inst_pool.m_nxt.p_Remove3());
	}
}

@Override 
public final int p_Bake2(c_PooledNode2 baked)
{
	// Returns 0 without using baked.
	return 0;
}

@Override 
public final boolean p_AsBool()
{
	// The int cast truncates toward zero, so any difference with magnitude under 1 reads as false.
	return ((int)p_AsFloat()!=0);
}

@Override 
public final float p_AsFloat()
{
	return bb_math3.g_GetAngleDifference(m_children0.p_AsFloat(),m_children1.p_AsFloat());
}

static c_EX_AngleDiff m_inst;
static int m_tokenLength;
@Override 
public final c_Expression p_Make()
{
	c_Phrase.m_toke += m_tokenLength;
	return c_EX_AngleDiff.m__Inst_Allocate();
}

@Override 
public final int p_ParamsAfter()
{
	return 2;
}

@Override 
public final int p_ParamsBefore()
{
	return 0;
}
}
