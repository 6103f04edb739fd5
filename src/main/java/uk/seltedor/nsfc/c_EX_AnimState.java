/*
 * Expression giving the state name of layer 0 of c_GelAnimationController.m_current. p_Make
 * advances the cursor and returns this, so one shared object serves every use. The name is
 * resolved each time it is read. p_Evaluate2 captures it as a new c_EX_String.
 */
package uk.seltedor.nsfc;

// ==================================
// c_EX_AnimState
// ==================================
class c_EX_AnimState extends c_EX_NonInstantiated
{


public final c_EX_AnimState m_EX_AnimState_new()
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

static c_EX_AnimState m__inst_pool;

public static c_EX_AnimState m__Inst_CreatePool()
{
	return new c_EX_AnimState().m_EX_AnimState_new();
}

@Override 
public final c_Instantiatable p__Inst_Fact()
{
	return new c_EX_AnimState().m_EX_AnimState_new();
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
public final String p_AsString()
{
	// Only layer 0 is read. With no state object bound, the pending m_stateLink string is returned
	// instead of the state's m_ref.
	if(c_GelAnimationController.m_current.m_layers[0].m_state == null)
	{
		return c_GelAnimationController.m_current.m_layers[0].m_stateLink;
	}
	else
	{
		return c_GelAnimationController.m_current.m_layers[0].m_state.m_ref;
	}
}

@Override 
public final c_Expression p_Evaluate2()
{
	// Snapshots the name, so the returned expression keeps it after the state changes.
	return new c_EX_String().m_EX_String_new(p_AsString());
}

static c_EX_AnimState m_inst;
static int m_tokenLength;
@Override 
public final c_Expression p_Make()
{
	c_Phrase.m_toke += m_tokenLength;
	return this;
}
}
