/*
 * Stack of c_CatalogueListener objects whose comparison orders listeners by the value their
 * Priority method returns.
 */
package uk.seltedor.nsfc;

class c_ListenerStack extends c_Stack12{
	public c_ListenerStack(){
	}
	public final c_ListenerStack m_ListenerStack_new(final c_CatalogueListener[] t_data){
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_ListenerStack m_ListenerStack_new2(){
		super.m_Stack_new();
		return this;
	}
	/**
	 * Lower priority sorts first: priorities 1 and 5 give -1, 5 and 1 give 1, and equal priorities
	 * give 0.
	 */
	@Override
	public final int p_Compare7(final c_CatalogueListener t_lhs,final c_CatalogueListener t_rhs){
		if(t_lhs.p_Priority()<t_rhs.p_Priority()){
			return -1;
		}
		if(t_lhs.p_Priority()>t_rhs.p_Priority()){
			return 1;
		}
		return 0;
	}
}
