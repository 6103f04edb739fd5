/*
 * Pooled expression type carrying a static property map and the factory and pool hooks. Being
 * static, m_propertyMap is one map shared by all instances and by every caller that reads it.
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_BakedTrans
// ==================================
class c_EX_BakedTrans extends c_EX_NonInstantiated
{


public final c_EX_BakedTrans m_EX_BakedTrans_new()
{
	super.m_EX_NonInstantiated_new();
	return this;
}

@Override 
public c_Instantiatable p__Inst_Fact()
{
	return new c_EX_BakedTrans().m_EX_BakedTrans_new();
}

static c_EX_BakedTrans m__inst_pool;

public static c_EX_BakedTrans m__Inst_CreatePool()
{
	return new c_EX_BakedTrans().m_EX_BakedTrans_new();
}

@Override 
public c_Instantiatable p__Inst_Pool()
{
	return m__inst_pool;
}


/**
 * Static field, so every instance and every caller works on the same map.
 */
static c_StringMap5 m_propertyMap;
}
