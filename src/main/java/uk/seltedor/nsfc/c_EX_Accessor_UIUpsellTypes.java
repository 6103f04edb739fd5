/*
 * Expression node that turns one of four suffixes, following an 11-character prefix, into an
 * upsell-type string constant. p_Make moves the shared c_Phrase.m_toke cursor past the prefix,
 * takes an instance from the pool or builds one, and records the matched suffix in m_fieldIndex.
 * p_AsString maps that index back to a constant, and p_ImprintInstance copies it to m_instance.
 * Colour and float reads always return fixed white and 0.
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_Accessor_UIUpsellTypes
// ==================================
class c_EX_Accessor_UIUpsellTypes extends ComboExpression
{


static c_EX_Accessor_UIUpsellTypes m__inst_pool;

public static c_EX_Accessor_UIUpsellTypes m__Inst_CreatePool()
{
	return new c_EX_Accessor_UIUpsellTypes().m_EX_Accessor_UIUpsellTypes_new();
}

public static c_EX_Accessor_UIUpsellTypes m__Inst_Allocate()
{
	// If p_Alone holds, a new instance comes from p__Inst_Fact; otherwise the node after
	// m__inst_pool has its flags cleared and is unlinked by p_Remove3 for reuse.
	if ( m__inst_pool.p_Alone() )
		return (c_EX_Accessor_UIUpsellTypes)(m__inst_pool.p__Inst_Fact());
	else
	{
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_EX_Accessor_UIUpsellTypes)(m__inst_pool.m_nxt.p_Remove3());
	}
}

public final c_EX_Accessor_UIUpsellTypes m_EX_Accessor_UIUpsellTypes_new()
{
	super.m_ComboExpression_new();
	return this;
}

/**
 * Index read by p_AsString: 0 empty, 1 injured, 2 suspended, 3 energy; any other value yields a
 * single space.
 */
int m_fieldIndex;
c_EX_Accessor_UIUpsellTypes(){
	m_fieldIndex=0;
}

@Override 
public final c_GColour p_AsColour()
{
	return c_GColour.white;
}

@Override 
public final float p_AsFloat()
{
	return 0.0f;
}

@Override 
public final String p_AsString()
{
	if(m_fieldIndex == 0)
	{
		return bb_empty.g_emptyString;
	}
	if(m_fieldIndex == 1)
	{
		return c_UpsellTypes.m_SQUAD_STARTING_INJURED;
	}
	if(m_fieldIndex == 2)
	{
		return c_UpsellTypes.m_SQUAD_STARTING_SUSPENDED;
	}
	if(m_fieldIndex == 3)
	{
		return c_UpsellTypes.m_SQUAD_STARTING_ENERGY;
	}
	return " ";
}

@Override 
public final int p_ImprintInstance()
{
	super.p_ImprintInstance();
	((c_EX_Accessor_UIUpsellTypes)m_instance).m_fieldIndex = m_fieldIndex;
	return 0;
}

@Override 
public final c_Expression p_Make()
{
	// Skips the fixed 11-character prefix so the suffix checks start at the dot.
	c_Phrase.m_toke += 11;
	c_EX_Accessor_UIUpsellTypes accessor=c_EX_Accessor_UIUpsellTypes.m__Inst_Allocate();
	// If no suffix matches, m_fieldIndex keeps its prior value, which is 0 on a newly constructed
	// instance.
	if(c_Phrase.m_Match(".None", true))
	{
		accessor.m_fieldIndex = 0;
	}
	if(c_Phrase.m_Match(".First11Injured", true))
	{
		accessor.m_fieldIndex = 1;
	}
	if(c_Phrase.m_Match(".First11Banned", true))
	{
		accessor.m_fieldIndex = 2;
	}
	if(c_Phrase.m_Match(".First11Energy", true))
	{
		accessor.m_fieldIndex = 3;
	}
	return accessor;
}

@Override 
public final c_Instantiatable p__Inst_Fact()
{
	return new c_EX_Accessor_UIUpsellTypes().m_EX_Accessor_UIUpsellTypes_new();
}

@Override 
public final c_Instantiatable p__Inst_Pool()
{
	return m__inst_pool;
}
}
