/*
 * Reports the script clock in seconds, taken from the millisecond counter
 * bb_geltimewarp.g_scriptMS. It is always complete yet never constant, so it is read again on each
 * evaluation. p_Make consumes the token and returns this same object instead of allocating one.
 */
package uk.seltedor.nsfc;

class c_EX_RealTime extends c_EX_NonInstantiated {

	/* Constructors */
	final public c_EX_RealTime m_EX_RealTime_new() {
		super.m_EX_NonInstantiated_new();
		return this;
	}

	c_EX_RealTime() {
	}

	static c_EX_RealTime m__inst_pool;
	public static c_EX_RealTime m__Inst_CreatePool() {
		return new c_EX_RealTime().m_EX_RealTime_new();
	}

	/* Methods */
	final public float p_AsFloat() {
		// Converts milliseconds to seconds; for example, 2500 gives 2.5.
		return (float) (bb_geltimewarp.g_scriptMS) / 1000.f;
	}
	
	final public String p_AsString() {
		return String.valueOf(p_AsFloat());
	}

	final public boolean p_Complete() {
		return true;
	}

	final public boolean p_IsConst() {
		return false;
	}

	final public c_Expression p_Make() {
		c_Phrase.m_toke = (c_Phrase.m_toke + c_EX_RealTime.m_tokenLength);
		// The receiving object itself is returned, so every use of the token shares one instance.
		return this;
	}

	/* Fields */
	static c_EX_RealTime m_inst = null;
	static int m_tokenLength;
	static String m_TOKEN;

	@Override
	final public c_Instantiatable p__Inst_Fact() {
		return new c_EX_RealTime().m_EX_RealTime_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	final public String p_token() {
		return m_TOKEN;
	}
}
