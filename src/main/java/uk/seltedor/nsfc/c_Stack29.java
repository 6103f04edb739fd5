package uk.seltedor.nsfc;

class c_Stack29{
	ColliderInfo[] m_data=new ColliderInfo[0];
	int m_length=0;
	public c_Stack29(){
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final ColliderInfo p_Get6(int t_index){
		return this.m_data[t_index];
	}
}
