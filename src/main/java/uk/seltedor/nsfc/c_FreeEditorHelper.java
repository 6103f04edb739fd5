/*
 * Limits free editor uses per type string through two config tables keyed by the type plus a
 * suffix. m_IsActive requires the type's Active value to equal 1, and m_CanUse also requires the
 * saved Uses count to be below UsesTotal. m_ConsumeUse adds one to Uses without checking either
 * rule.
 */
package uk.seltedor.nsfc;

class c_FreeEditorHelper {
	static String m_TYPE_NAME;
	static String m_TYPE_BADGE;
	static String m_TYPE_HOMEKIT;
	static String m_TYPE_AWAYKIT;

	public static boolean m_CanUse(String t_type) {
		if (!m_IsActive(t_type)) {
			return false;
		}
		float t_uses = bb_generated.g_tcFreeEditorSaved.p_Get(t_type + "Uses");
		return (t_uses < bb_generated.g_tcFreeEditor.p_Get(t_type + "UsesTotal"));
	}

	public static void m_ConsumeUse(String t_type) {
		bb_generated.g_tcFreeEditorSaved.p_Set4(t_type + "Uses",
				bb_generated.g_tcFreeEditorSaved.p_Get(t_type + "Uses") + 1);
	}

	public static boolean m_IsActive(String t_type) {
		float t_active = bb_generated.g_tcFreeEditor.p_Get(t_type + "Active");
		return (t_active == 1);
	}
}
