/*
 * Attribute expression for the Y Euler rotation of the object behind m_qgr, which must be a
 * c_Gel3D. It reads the y part of p_GetEuler and writes through p_SetEulerY. Pooled and factory
 * instances leave m_qgr null, so only the one-argument constructor gives the reference that reads
 * and writes need.
 */
package uk.seltedor.nsfc;

class c_EX_Sheet_RotY extends c_EX_Sheet_Attr {

	public final c_EX_Sheet_RotY m_EX_Sheet_RotY_new(c_QuickGelRef t_qgr) {
		super.m_EX_Sheet_Attr_new();
		
		m_qgr = t_qgr;
		return this;
	}

	public final c_EX_Sheet_RotY m_EX_Sheet_RotY_new2() {
		super.m_EX_Sheet_Attr_new();
		
		return this;
	}

	static String m_TOKEN;
	@Override
	public final String p_token() {
		return m_TOKEN;
	}

	static c_EX_Sheet_RotY m_inst;
	static c_EX_Sheet_RotY m_parinst;

	@Override
	public final c_EX_Sheet_Attr p_GetParInst() {
		// p_Make uses this shared instance when the current reference is not pending.
		return m_parinst;
	}
	
	static c_EX_Sheet_RotY m__inst_pool;

	public static c_EX_Sheet_RotY m__Inst_CreatePool() {
		return new c_EX_Sheet_RotY().m_EX_Sheet_RotY_new2();
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
	  return new c_EX_Sheet_RotY().m_EX_Sheet_RotY_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
	  return m__inst_pool;
	}

	@Override
	public final float p_AsFloat(){
		// The read skips the null check that p_Set8 makes.
		c_Gel3D qgRef = bb_std_lang.as(c_Gel3D.class, m_qgr.p_subject());
		return qgRef.p_GetEuler().m_y; 
	}
	
	@Override
	public final String p_AsString(){
		// Formats the angle through bb_math3.g_StringIntOrFloat.
		return bb_math3.g_StringIntOrFloat( p_AsFloat() );
	}

	@Override
	public final boolean p_Complete() {
		// Always complete, so a separator next to it can be removed during collapse.
		return true;
	}
	
	@Override
	public final int p_Set8(final c_Expression t_from) {
		c_Gel3D gs = bb_std_lang.as(c_Gel3D.class, m_qgr.p_subject());
		if (gs == null) {
			bb_std_lang.error("Can't set sheet properties to a non sheet object");
		}
		// Sets only the Y angle, taking the source expression as a float.
		gs.p_SetEulerY(t_from.p_AsFloat());
		return 0;
	}
}
