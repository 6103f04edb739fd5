package uk.seltedor.nsfc;

class c_ArrayList17 extends c_IList17{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public c_ArrayList17(){
	}
	public final c_ArrayList17 m_ArrayList_new(){
		super.m_IList_new();
		this.m_elements=new Object[10];
		return this;
	}
	@Override
	public final int p_Size(){
		return this.m_size;
	}
	@Override
	public final c_BaseAchievement p_Get6(int t_index){
		this.p_RangeCheck(t_index);
		return (c_BaseAchievement)this.m_elements[t_index];
	}
}
