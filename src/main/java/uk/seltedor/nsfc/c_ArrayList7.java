package uk.seltedor.nsfc;

class c_ArrayList7 extends c_IList7{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public c_ArrayList7(){
	}
	public final c_ArrayList7 m_ArrayList_new(){
		super.m_IList_new();
		this.m_elements=new Object[10];
		return this;
	}
	@Override
	public final int p_Size(){
		return this.m_size;
	}
	@Override
	public final AnalyticsComponent p_Get6(int t_index){
		this.p_RangeCheck(t_index);
		return (AnalyticsComponent)this.m_elements[t_index];
	}
}
