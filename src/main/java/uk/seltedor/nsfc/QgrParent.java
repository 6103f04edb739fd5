/*
 * Quick reference whose subject is the parent of QgrCurrent's ref, cast to a gel.
 */
package uk.seltedor.nsfc;

class QgrParent extends c_QuickGelRef{
	static QgrParent inst;
	//method
	public final QgrParent m_QGR_Parent_new(){
		super.m_QuickGelRef_new();
		return this;
	}
	//method
	@Override
	public final c_Gel p_subject(){
		return bb_std_lang.as(c_Gel.class, QgrCurrent.ref.m_parent);
	}
}
