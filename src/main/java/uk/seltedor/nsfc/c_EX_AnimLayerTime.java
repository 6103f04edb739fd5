/*
 * Expression bound to the time of c_AnimationLayer.m_current, both for reading and for writing
 * through p_Set8. p_Make returns this instead of allocating, so every parse of the token shares
 * one object. Its value therefore depends on which layer is current when it is read. p_Evaluate2
 * freezes the current time into a new c_EX_Float.
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_AnimLayerTime
// ==================================
class c_EX_AnimLayerTime extends c_EX_NonInstantiated
{


public final c_EX_AnimLayerTime m_EX_AnimLayerTime_new()
{
	super.m_EX_NonInstantiated_new();
	return this;
}

static String m_TOKEN;

@Override 
public final String p_token()
{
	return m_TOKEN;
}

static c_EX_AnimLayerTime m__inst_pool;

public static c_EX_AnimLayerTime m__Inst_CreatePool()
{
	return new c_EX_AnimLayerTime().m_EX_AnimLayerTime_new();
}

@Override 
public final c_Instantiatable p__Inst_Fact()
{
	return new c_EX_AnimLayerTime().m_EX_AnimLayerTime_new();
}

@Override 
public final c_Instantiatable p__Inst_Pool()
{
	return m__inst_pool;
}


@Override 
public final boolean p_Complete()
{
	return true;
}

@Override 
public final float p_AsFloat()
{
	return c_AnimationLayer.m_current.m_time;
}

@Override 
public final String p_AsString()
{
	// The string form is always empty, even though the float form carries the time.
	return bb_empty.g_emptyString;
}

@Override 
public final c_Expression p_Evaluate2()
{
	// Copies the time at this moment, so the result does not follow later layer changes.
	return new c_EX_Float().m_EX_Float_new2(p_AsFloat());
}

static c_EX_AnimLayerTime m_inst;
static int m_tokenLength;
@Override 
public final c_Expression p_Make()
{
	c_Phrase.m_toke += m_tokenLength;
	return this;
}

@Override 
public final int p_Set8(c_Expression value)
{
	// Writes to whichever layer is current at call time, not the one current at parse time.
	c_AnimationLayer.m_current.m_time = value.p_AsFloat();
	return 0;
}
}
