package uk.seltedor.nsfc;

class c_QGR_Current extends c_QuickGelRef{
	static c_QGR_Current inst;
	static c_Gel ref;
	//method
	public final c_QGR_Current m_QGR_Current_new(){
		super.m_QuickGelRef_new();
		return this;
	}
	//method
	@Override
	public final c_Gel p_subject(){
		// Every instance returns the same shared static reference.
		return c_QGR_Current.ref;
	}
}
