/*
 * Pooled logical AND node with two child expressions. p_Make advances the shared token cursor by
 * m_tokenLength and returns a reused or new instance. p_AsBool combines the children's boolean
 * values.
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_And
// ==================================
class c_EX_And extends c_EX_BoolInlineOp
{


public final c_EX_And m_EX_And_new()
{
	super.m_EX_BoolInlineOp_new();
	return this;
}

static String m_TOKEN;

@Override 
public final String p_token()
{
	return m_TOKEN;
}

static c_EX_And m__inst_pool;

public static c_EX_And m__Inst_CreatePool()
{
	return new c_EX_And().m_EX_And_new();
}

@Override 
public final c_Instantiatable p__Inst_Pool()
{
	return m__inst_pool;
}


@Override 
public final c_Instantiatable p__Inst_Fact()
{
	return new c_EX_And().m_EX_And_new();
}

@Override 
public final boolean p_AsBool()
{
	// Java's && short-circuits, so m_children1 is not evaluated when m_children0 is false.
	return m_children0.p_AsBool() && m_children1.p_AsBool();
}

public static c_EX_And m__Inst_Allocate()
{
	// Creates a new instance when p_Alone holds; otherwise clears the next pooled node's flags and
	// unlinks it for reuse.
	if ( m__inst_pool.p_Alone() )
		return (c_EX_And)(m__inst_pool.p__Inst_Fact());
	else
	{
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_EX_And)(m__inst_pool.m_nxt.p_Remove3());
	}
}

static c_EX_And m_inst;
static int m_tokenLength;
@Override 
public final c_Expression p_Make()
{
	c_Phrase.m_toke += m_tokenLength;
	return c_EX_And.m__Inst_Allocate();
}
}
