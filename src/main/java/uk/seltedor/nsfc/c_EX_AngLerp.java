/*
 * Pooled three-operand node that steps from a start angle toward an end angle by a fraction.
 * Children 0, 1 and 2 supply start, end and fraction. The float result drives both the string form
 * and the truncated boolean form. p_Make advances the token cursor by m_tokenLength and returns a
 * pooled or fresh instance.
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_AngLerp
// ==================================
class c_EX_AngLerp extends c_Expression_3
{


public final c_EX_AngLerp m_EX_AngLerp_new()
{
	super.m_Expression_3_new();
	return this;
}

static String m_TOKEN;

@Override 
public String p_token()
{
	return m_TOKEN;
}

static c_EX_AngLerp m__inst_pool;

public static c_EX_AngLerp m__Inst_CreatePool()
{
	return new c_EX_AngLerp().m_EX_AngLerp_new();
}

@Override 
public c_Instantiatable p__Inst_Fact()
{
	return new c_EX_AngLerp().m_EX_AngLerp_new();
}

public static c_EX_AngLerp m__Inst_Allocate()
{
	if ( m__inst_pool.p_Alone() )
		return (c_EX_AngLerp)(m__inst_pool.p__Inst_Fact());
	else
	{
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_EX_AngLerp)(m__inst_pool.m_nxt.p_Remove3());
	}
}

@Override 
public c_Instantiatable p__Inst_Pool()
{
	return m__inst_pool;
}


@Override 
public int p_Bake2(c_PooledNode2 baked)
{
	// Returns 0 and never reads or changes baked.
	return 0;
}

@Override 
public float p_AsFloat()
{
	float s = m_children0.p_AsFloat();
	float e = m_children1.p_AsFloat();
	float t = m_children2.p_AsFloat();
	// Result is s plus the fraction times g_GetAngleDifference(s, e). A fraction of 0 returns s
	// unchanged; with s = 10 and t = 0.5 the result is 10 plus half that difference.
	t = s + bb_math3.g_GetAngleDifference(s, e)*t;
	return t;
}

@Override 
public final boolean p_AsBool()
{
	// Truncates toward zero before testing, so 0.7 reads as false and -1.2 as true.
	return ((int)p_AsFloat()!=0);
}

@Override 
public String p_AsString()
{
	return String.valueOf(p_AsFloat());
}

static c_EX_AngLerp m_inst;
static int m_tokenLength;
@Override 
public c_Expression p_Make()
{
	c_Phrase.m_toke += m_tokenLength;
	return c_EX_AngLerp.m__Inst_Allocate();
}

@Override 
public final int p_ParamsAfter()
{
	// Three operands follow the token, matching the three children read in p_AsFloat.
	return 3;
}
}
