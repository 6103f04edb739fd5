/*
 * Non-instantiated expression that adds nothing to its base class beyond pool wiring. Its pool
 * factory and instance factory both build objects through m_EX_NonInstantiated_new.
 */
package uk.seltedor.nsfc;

class c_EX_LAngle extends c_EX_NonInstantiated 
{
	public static c_EX_LAngle m__Inst_CreatePool()
	{
		return 	new c_EX_LAngle().m_EX_LAngle_new();
	}
	public final c_EX_LAngle m_EX_LAngle_new()
	{
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_LAngle m_inst;
	public final c_Instantiatable p__Inst_Fact()
	{
		return 	new c_EX_LAngle().m_EX_LAngle_new();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	c_EX_LAngle()
	{
	}
	static c_EX_LAngle m__inst_pool;
}
