package uk.seltedor.nsfc;

class bb_stringbuilder {
	static c_StringBuilder g_globalStringBuilder;

	/**
	 * One builder shared by everyone who needs a scratch string, handed out empty. The text from
	 * the last use is gone, so a caller must read its result before the next call.
	 */
	public static c_StringBuilder g_GlobalStringBuilder() {
		if (g_globalStringBuilder == null) {
			g_globalStringBuilder = new c_StringBuilder().m_StringBuilder_new();
		}
		g_globalStringBuilder.p_Length(0);
		return g_globalStringBuilder;
	}
}
