/*
 * Reads the subject's transform angle through m_qgr and writes it through p_SetAngle, so any
 * handling the transform applies when the angle is set takes effect.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Angle extends c_EX_Gel_Float_Attr{
	static c_EX_Gel_Angle m__inst_pool;
	static c_EX_Gel_Angle m_parinst;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Gel_Angle().m_EX_Gel_Angle_new2();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public static c_EX_Gel_Angle m__Inst_CreatePool(){
		return new c_EX_Gel_Angle().m_EX_Gel_Angle_new2();
	}
	/**
	 * Binds to a gel reference; the no-argument constructor is used by the pool factory.
	 */
	public final c_EX_Gel_Angle m_EX_Gel_Angle_new(c_QuickGelRef qgr){
		super.m_EX_Gel_Float_Attr_new();
		this.m_qgr=qgr;
		return this;
	}
	public final c_EX_Gel_Angle m_EX_Gel_Angle_new2(){
		super.m_EX_Gel_Float_Attr_new();
		return this;
	}
	static c_EX_Gel_Angle m_inst;
	public final float p_AsFloat(){
		return m_qgr.p_subject().m_trans.angle;
	}
	public final c_EX_Gel_Attr p_GetParInst(){
		return m_parinst;
	}
	public final int p_Set8(c_Expression from){
		m_qgr.p_subject().m_trans.p_SetAngle(from.p_AsFloat());
		return 0;
	}
	c_EX_Gel_Angle(){
	}
	public final String p_token(){
		return m_TOKEN;
	}
	static String m_TOKEN;
}
