/*
 * Exposes the current animation interface's playback time as a float expression that scripts can
 * read and assign. Reading returns getAnimationTimeFloat, or 0 with no interface. Parsing just
 * skips the token through p_Make. Assignment also stops and re-anchors playback.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Animation_Time extends c_EX_NonInstantiated
{
	static c_EX_Gel_Animation_Time m__inst_pool;
	static c_EX_Gel_Animation_Time m_inst;
	
	static String m_TOKEN;
	
	static int m_tokenLength;
	
	public static c_EX_Gel_Animation_Time m__Inst_CreatePool()
	{
		return new c_EX_Gel_Animation_Time().m_EX_Gel_Animation_Time_new();
	}
	
	public final c_EX_Gel_Animation_Time m_EX_Gel_Animation_Time_new()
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
		return new c_EX_Gel_Animation_Time().m_EX_Gel_Animation_Time_new();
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
			return bb_animinterface.g_currentAnimInterface.getAnimationTimeFloat();
		
		return 0;
	}
	
	@Override
	public final String p_AsString()
	{
		// The text form mirrors p_AsFloat, so it is 0 whenever no interface is current.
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
		// Evaluation gives a fresh float 0 rather than the current time.
		return (new c_EX_Float()).m_EX_Float_new2(0);
	}
	
	@Override
	public final c_Expression p_Make()
	{
		// Advances by the cached m_tokenLength, which must equal the length of m_TOKEN.
		c_Phrase.m_toke += m_tokenLength;
		
		return this;
	}
	
	@Override
	public final int p_Set8(c_Expression from)
	{
		// Without a current interface the assignment is ignored.
		if (bb_animinterface.g_currentAnimInterface != null)
		{
			// The order is: seek to the new time, set speed to 0, then reset the reference time
			// once both changes are in place. A script that seeks must therefore set the speed
			// again afterwards to resume playback.
			bb_animinterface.g_currentAnimInterface.setAnimationTimeFloat(from.p_AsFloat());
			bb_animinterface.g_currentAnimInterface.setSpeed(0);
			bb_animinterface.g_currentAnimInterface.resetReferenceTime();
		}
		
		return 0;
	}
}
