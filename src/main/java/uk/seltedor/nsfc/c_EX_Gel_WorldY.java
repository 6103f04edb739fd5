/*
 * Exposes the y component of the subject Gel's baked transform as a float attribute. Reads call
 * p_Bake first, and writes call p_Bake, overwrite m_bakedTrans.m_y, then call p_Unbake(false). The
 * subject comes from the c_QuickGelRef given to m_EX_Gel_WorldY_new; the pool and factory use
 * m_EX_Gel_WorldY_new2, which sets no reference.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_WorldY extends c_EX_Gel_Float_Attr
{
	public final c_EX_Gel_WorldY m_EX_Gel_WorldY_new(c_QuickGelRef t_qgr){
		super.m_EX_Gel_Float_Attr_new();
		this.m_qgr=t_qgr;
		return this;
	}
	public final c_EX_Gel_WorldY m_EX_Gel_WorldY_new2(){
		super.m_EX_Gel_Float_Attr_new();
		return this;
	}
	public final float p_AsFloat(){
		m_qgr.p_subject().p_Bake();
		return m_qgr.p_subject().m_bakedTrans.m_y;
	}
	public final c_EX_Gel_Attr p_GetParInst(){
		return m_parinst;
	}
	public final int p_Set8(c_Expression t_from){
		// Baking before the write means only y is replaced in a freshly computed baked transform.
		m_qgr.p_subject().p_Bake();
		m_qgr.p_subject().m_bakedTrans.m_y=t_from.p_AsFloat();
		m_qgr.p_subject().p_Unbake(false);
		return 0;
	}
	public static c_EX_Gel_WorldY m__Inst_CreatePool(){
		return new c_EX_Gel_WorldY().m_EX_Gel_WorldY_new2();
	}
	static c_EX_Gel_WorldY m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	public final c_Instantiatable p__Inst_Fact(){return new c_EX_Gel_WorldY().m_EX_Gel_WorldY_new2();}
	static c_EX_Gel_WorldY m_inst;
	static c_EX_Gel_WorldY m_parinst;
	static String m_TOKEN;
	public final String p_token(){return m_TOKEN;}
}
