/*
 * Float attribute over the subject Gel's horizontal scale: p_AsFloat reads m_trans.si, and p_Set8
 * rewrites it through setScale, with the subject reached via the c_QuickGelRef from
 * m_EX_Gel_XScale_new.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_XScale extends c_EX_Gel_Float_Attr
{
	public final c_EX_Gel_XScale m_EX_Gel_XScale_new(c_QuickGelRef t_qgr){
		super.m_EX_Gel_Float_Attr_new();
		this.m_qgr=t_qgr;
		return this;
	}
	public final c_EX_Gel_XScale m_EX_Gel_XScale_new2(){
		super.m_EX_Gel_Float_Attr_new();
		return this;
	}
	public final float p_AsFloat(){
		return m_qgr.p_subject().m_trans.si;
	}
	public final c_EX_Gel_Attr p_GetParInst(){
		return m_parinst;
	}
	public final int p_Set8(c_Expression t_from){
		// The current sj is passed back in so that vertical scale is kept; e.g. with si=2, sj=3
		// and an input of 5, setScale(5,3) is called.
		m_qgr.p_subject().m_trans.setScale(t_from.p_AsFloat(),m_qgr.p_subject().m_trans.sj);
		return 0;
	}
	public static c_EX_Gel_XScale m__Inst_CreatePool(){
		return new c_EX_Gel_XScale().m_EX_Gel_XScale_new2();
	}
	static c_EX_Gel_XScale m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	public final c_Instantiatable p__Inst_Fact(){return new c_EX_Gel_XScale().m_EX_Gel_XScale_new2();}
	static c_EX_Gel_XScale m_inst;
	static c_EX_Gel_XScale m_parinst;
	static String m_TOKEN;
	public final String p_token(){return m_TOKEN;}
}
