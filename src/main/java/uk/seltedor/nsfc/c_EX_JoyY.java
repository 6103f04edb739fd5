/*
 * Non-constant expression that reads ControllerUI.joyYRawState at m_index afresh on every
 * evaluation. Its token is "JoyY" followed by the index. p_Make advances c_Phrase.m_toke past that
 * token and returns this same object instead of allocating a new one.
 */
package uk.seltedor.nsfc;

class c_EX_JoyY extends c_EX_NonInstantiated 
{
	public static c_EX_JoyY m__Inst_CreatePool()
	{
		return 	new c_EX_JoyY().m_EX_JoyY_new2();
	}
	int m_index=0;
	public final c_EX_JoyY m_EX_JoyY_new(int t_index)
	{
		super.m_EX_NonInstantiated_new();
		m_index=t_index;
		return this;
	}
	public final c_EX_JoyY m_EX_JoyY_new2()
	{
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final float p_AsFloat()
	{
		// m_index must be a valid index into the array; m_EX_JoyY_new2 leaves it at 0.
		return ControllerUI.joyYRawState[m_index];
	}
	public final String p_AsString()
	{
		return String.valueOf(p_AsFloat());
	}
	public final boolean p_Complete()
	{
		return true;
	}
	public final String p_token()
	{
		return "JoyY"+String.valueOf(m_index);
	}
	public final boolean p_IsConst()
	{
		// False because the value follows live input state and can differ between evaluations.
		return false;
	}
	public final c_Expression p_Make()
	{
		// Example: index 0 gives "JoyY0", so the cursor moves 5 characters.
		c_Phrase.m_toke+=p_token().length();
		return this;
	}
	static c_EX_JoyY m_inst0;
	static c_EX_JoyY m_inst1;
	public final c_Instantiatable p__Inst_Fact()
	{
		return 	new c_EX_JoyY().m_EX_JoyY_new2();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	c_EX_JoyY()
	{
	}
	static c_EX_JoyY m__inst_pool;
}
