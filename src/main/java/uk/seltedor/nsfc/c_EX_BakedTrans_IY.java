/*
 * Reads m_iy from QgrCurrent.ref.m_bakedTrans each time it is evaluated. The inherited p_Make
 * advances the cursor by the length of the token "iy".
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_BakedTrans_IY
// ==================================
class c_EX_BakedTrans_IY extends c_EX_BakedTrans_Float_Attr
{


public final c_EX_BakedTrans_IY m_EX_BakedTrans_IY_new()
{
	super.m_EX_BakedTrans_Float_Attr_new();
	return this;
}

@Override 
public final c_Instantiatable p__Inst_Fact()
{
	return new c_EX_BakedTrans_IY().m_EX_BakedTrans_IY_new();
}

static c_EX_BakedTrans_IY m__inst_pool;

public static c_EX_BakedTrans_IY m__Inst_CreatePool()
{
	return new c_EX_BakedTrans_IY().m_EX_BakedTrans_IY_new();
}

@Override 
public final c_Instantiatable p__Inst_Pool()
{
	return m__inst_pool;
}


@Override 
public final float p_AsFloat()
{
	// Read at call time, so the value follows whatever QgrCurrent.ref points to at that moment.
	return QgrCurrent.ref.m_bakedTrans.m_iy;
}

static c_EX_BakedTrans_IY m_inst;
@Override 
public final String p_token()
{
	return "iy";
}
}
