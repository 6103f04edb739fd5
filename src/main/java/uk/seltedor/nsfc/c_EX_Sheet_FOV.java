/*
 * Attribute expression for a sheet camera's field of view. Reads and writes go through the object
 * referenced by m_qgr, which must be a c_GelSheet. The pooled and factory constructors leave m_qgr
 * null, so it must be set, as the one-argument constructor does, before any read or write.
 */
package uk.seltedor.nsfc;

class c_EX_Sheet_FOV extends c_EX_Sheet_Attr {

	public final c_EX_Sheet_FOV m_EX_Sheet_FOV_new(c_QuickGelRef t_qgr) {
		super.m_EX_Sheet_Attr_new();
		
		m_qgr = t_qgr;
		return this;
	}

	public final c_EX_Sheet_FOV m_EX_Sheet_FOV_new2() {
		super.m_EX_Sheet_Attr_new();
		
		return this;
	}

	static String m_TOKEN;
	@Override
	public final String p_token() {
		return m_TOKEN;
	}

	static c_EX_Sheet_FOV m_inst;
	static c_EX_Sheet_FOV m_parinst;

	@Override
	public final c_EX_Sheet_Attr p_GetParInst() {
		// Gives the shared m_parinst that p_Make returns when the current reference is not
		// pending.
		return m_parinst;
	}
	
	static c_EX_Sheet_FOV m__inst_pool;

	public static c_EX_Sheet_FOV m__Inst_CreatePool() {
		return new c_EX_Sheet_FOV().m_EX_Sheet_FOV_new2();
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
	  return new c_EX_Sheet_FOV().m_EX_Sheet_FOV_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
	  return m__inst_pool;
	}

	@Override
	public final float p_AsFloat(){
		// bb_std_lang.as yields null when the subject is not a c_GelSheet, which is what the check
		// below reports.
		c_GelSheet gs = bb_std_lang.as(c_GelSheet.class, m_qgr.p_subject());
		if (gs == null) {
			bb_std_lang.error("Can't get camera properties to a non sheet object");
		}
		return gs.m_camera.fov;
	}
	
	@Override
	public final String p_AsString(){
		// Formats the float through bb_math3.g_StringIntOrFloat.
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}

	@Override
	public final boolean p_Complete() {
		// Always complete, so a separator beside it can be removed during collapse.
		return true;
	}
	
	@Override
	public final int p_Set8(final c_Expression t_from) {
		c_GelSheet gs = bb_std_lang.as(c_GelSheet.class, m_qgr.p_subject());
		if (gs == null) {
			bb_std_lang.error("Can't set camera properties to a non sheet object");
		}
		// The source expression is read as a float and passed to the sheet's setter; the returned
		// 0 carries no information.
		gs.p_SetFOV(t_from.p_AsFloat());
		return 0;
	}
}
