/*
 * Base for expressions that read a single float and need no parsed operands. Subclasses supply
 * p_AsFloat and p_token. p_Make advances the shared cursor by the token's length and returns this
 * instead of allocating. p_Evaluate2 and p_AsString both derive from the float.
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_BakedTrans_Float_Attr
// ==================================
class c_EX_BakedTrans_Float_Attr extends c_EX_NonInstantiated
{


public final c_EX_BakedTrans_Float_Attr m_EX_BakedTrans_Float_Attr_new()
{
	super.m_EX_NonInstantiated_new();
	return this;
}

@Override 
public c_Instantiatable p__Inst_Fact()
{
	return new c_EX_BakedTrans_Float_Attr().m_EX_BakedTrans_Float_Attr_new();
}

static c_EX_BakedTrans_Float_Attr m__inst_pool;

public static c_EX_BakedTrans_Float_Attr m__Inst_CreatePool()
{
	return new c_EX_BakedTrans_Float_Attr().m_EX_BakedTrans_Float_Attr_new();
}

@Override 
public c_Instantiatable p__Inst_Pool()
{
	return m__inst_pool;
}


@Override 
public String p_token()
{
	// An empty token makes p_Make advance the cursor by 0 unless a subclass overrides this.
	return "";
}

@Override 
public final boolean p_Complete()
{
	return true;
}

@Override 
public final c_Expression p_Evaluate2()
{
	// Freezes the current float into a new c_EX_Float that does not change afterward.
	return new c_EX_Float().m_EX_Float_new2(p_AsFloat());
}

@Override 
public final String p_AsString()
{
	return bb_math3.g_StringIntOrFloat(p_AsFloat());
}

@Override 
public final c_Expression p_Make()
{
	// With a token of "ix" the cursor moves by 2 characters.
	c_Phrase.m_toke += p_token().length();
	return this;
}
}
