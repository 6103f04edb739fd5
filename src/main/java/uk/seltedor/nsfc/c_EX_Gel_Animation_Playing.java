/*
 * Exposes whether the current animation interface is running as a read-only script expression.
 * p_Make only moves the shared phrase cursor past the token and returns this object. Every read
 * goes through p_AsBool, and the float and string forms are built on it.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Animation_Playing extends c_EX_NonInstantiated
{
	static c_EX_Gel_Animation_Playing m__inst_pool;
	static c_EX_Gel_Animation_Playing m_inst;
	
	static String m_TOKEN;
	
	static int m_tokenLength;
	
	public static c_EX_Gel_Animation_Playing m__Inst_CreatePool()
	{
		return new c_EX_Gel_Animation_Playing().m_EX_Gel_Animation_Playing_new();
	}
	
	public final c_EX_Gel_Animation_Playing m_EX_Gel_Animation_Playing_new()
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
		return new c_EX_Gel_Animation_Playing().m_EX_Gel_Animation_Playing_new();
	}
	
	@Override
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	@Override
	public final boolean p_AsBool()
	{
		// With no current animation interface, the animation is reported as not running instead of
		// failing.
		if (bb_animinterface.g_currentAnimInterface != null)
			return bb_animinterface.g_currentAnimInterface.isAnimationRunning();
		
		return false;
	}
	
	@Override
	public final float p_AsFloat()
	{
		// Running maps to 1 and stopped maps to 0, so numeric comparisons treat the value as a
		// flag.
		if (p_AsBool() == true)
			return 1;
		
		return 0;
	}
	
	@Override
	public final String p_AsString()
	{
		if (p_AsBool())
			return "true";
		
		return "false";
	}
	
	@Override
	public final boolean p_Complete()
	{
		return true;
	}
	
	@Override
	public final c_Expression p_Evaluate2()
	{
		// Evaluation gives the shared false constant, not the live state that p_AsBool reads.
		return c_EX_False.m_inst;
	}
	
	@Override
	public final c_Expression p_Make()
	{
		// Uses the cached m_tokenLength rather than measuring m_TOKEN, so the two must already
		// agree before parsing starts.
		c_Phrase.m_toke += m_tokenLength;
		
		return this;
	}
}
