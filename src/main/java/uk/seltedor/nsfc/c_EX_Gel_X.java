/*
 * Float attribute over the x field of the subject Gel's m_trans, read and written directly with no
 * baking. The subject comes from the c_QuickGelRef given to m_EX_Gel_X_new, while m_EX_Gel_X_new2,
 * used by the pool and factory, leaves that reference unset.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_X extends c_EX_Gel_Float_Attr
{
	public final c_EX_Gel_X m_EX_Gel_X_new(c_QuickGelRef t_qgr){
		super.m_EX_Gel_Float_Attr_new();
		this.m_qgr=t_qgr;
		return this;
	}
	public final c_EX_Gel_X m_EX_Gel_X_new2(){
		super.m_EX_Gel_Float_Attr_new();
		return this;
	}
	public final float p_AsFloat(){
		return m_qgr.p_subject().m_trans.m_x;
	}
	public final c_EX_Gel_Attr p_GetParInst(){
		return m_parinst;
	}
	public final int p_Set8(c_Expression t_from){
		m_qgr.p_subject().m_trans.m_x=t_from.p_AsFloat();
		return 0;
	}
	public static c_EX_Gel_X m__Inst_CreatePool(){
		return new c_EX_Gel_X().m_EX_Gel_X_new2();
	}
	static c_EX_Gel_X m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	public final c_Instantiatable p__Inst_Fact(){return new c_EX_Gel_X().m_EX_Gel_X_new2();}
	static c_EX_Gel_X m_inst;
	static c_EX_Gel_X m_parinst;
	static String m_TOKEN;
	public final String p_token(){return m_TOKEN;}
}
