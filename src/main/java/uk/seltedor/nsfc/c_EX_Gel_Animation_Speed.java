/*
 * Exposes the playback speed of the current animation interface as a script expression. It can be
 * read as a float or string and assigned through p_Set8. p_Make only skips the token in the shared
 * phrase line and returns this object. Reads give 0 and writes do nothing while no animation
 * interface is current.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Animation_Speed extends c_EX_NonInstantiated
{
	static c_EX_Gel_Animation_Speed m__inst_pool;
	static c_EX_Gel_Animation_Speed m_inst;
	
	static String m_TOKEN;
	static int m_tokenLength;
	
	public static c_EX_Gel_Animation_Speed m__Inst_CreatePool()
	{
		return new c_EX_Gel_Animation_Speed().m_EX_Gel_Animation_Speed_new();
	}
	
	public final c_EX_Gel_Animation_Speed m_EX_Gel_Animation_Speed_new()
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
		return new c_EX_Gel_Animation_Speed().m_EX_Gel_Animation_Speed_new();
	}
	
	@Override
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	@Override
	public final float p_AsFloat()
	{
		if (bb_animinterface.g_currentAnimInterface != null)
		{
			return bb_animinterface.g_currentAnimInterface.getSpeed();
		}
		
		return 0;
	}
	
	@Override
	public final String p_AsString()
	{
		// Formats the same value p_AsFloat returns, so the text is 0 when no interface is current.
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
		// Evaluation yields a new float expression holding 0, not the live speed.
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
		// Assignment is silently dropped when no interface is current, and the method returns 0
		// either way.
		if (bb_animinterface.g_currentAnimInterface != null)
		{
			// The source is read with p_AsFloat, so any expression that converts to a float can be
			// assigned.
			bb_animinterface.g_currentAnimInterface.setSpeed(from.p_AsFloat());
		}
		
		return 0;
	}
}
