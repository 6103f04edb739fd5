/*
 * Quick reference whose subject is the static ref gel, which QgrParent also reads.
 */
package uk.seltedor.nsfc;

class QgrCurrent extends c_QuickGelRef{
	static QgrCurrent inst;
	static c_Gel ref;
	//method
	public final QgrCurrent m_QGR_Current_new(){
		super.m_QuickGelRef_new();
		return this;
	}
	//method
	@Override
	public final c_Gel p_subject(){
		return QgrCurrent.ref;
	}
}
