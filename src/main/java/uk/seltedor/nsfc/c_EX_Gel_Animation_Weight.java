/*
 * Exposes the weight of the current animation interface as a float expression that can be read and
 * assigned. Like the other animation tokens, p_Make only advances the shared phrase cursor by
 * m_tokenLength and returns this. Reads fall back to 0 and writes are skipped when no interface is
 * current.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Animation_Weight extends c_EX_NonInstantiated
{
	static c_EX_Gel_Animation_Weight m__inst_pool;
	static c_EX_Gel_Animation_Weight m_inst;
	
	static String m_TOKEN;
	
	static int m_tokenLength;
	
	public static c_EX_Gel_Animation_Weight m__Inst_CreatePool()
	{
		return new c_EX_Gel_Animation_Weight().m_EX_Gel_Animation_Weight_new();
	}
	
	public final c_EX_Gel_Animation_Weight m_EX_Gel_Animation_Weight_new()
	{
		super.m_EX_NonInstantiated_new();
		
		return this;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_Gel_Animation_Weight().m_EX_Gel_Animation_Weight_new();
	}
	
	@Override
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	@Override
	public final float p_AsFloat()
	{
		// The null guard makes a missing interface read as weight 0.
		if(bb_animinterface.g_currentAnimInterface != null)
		{
			return bb_animinterface.g_currentAnimInterface.getWeight();
		}
		
		return 0;
	}
	
	@Override
	public final String p_AsString()
	{
		// Uses the same value as p_AsFloat, formatted by bb_math3.g_StringIntOrFloat.
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}
	
	@Override
	public final boolean p_Complete()
	{
		return true;
	}
	
	@Override
	public final c_Expression p_Evaluate2()
	{
		// Evaluation returns a new float 0, independent of the live weight.
		return (new c_EX_Float()).m_EX_Float_new2(0);
	}
	
	@Override
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke += m_tokenLength;
		
		return this;
	}
	
	@Override
	public final int p_Set8(c_Expression from)
	{
		// Assignment only happens with a current interface, and the return value is always 0.
		if (bb_animinterface.g_currentAnimInterface != null)
		{
			// The source is converted with p_AsFloat before it is passed to setWeight.
			bb_animinterface.g_currentAnimInterface.setWeight(from.p_AsFloat());
		}
		
		return 0;
	}
}
