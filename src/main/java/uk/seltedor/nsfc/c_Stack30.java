package uk.seltedor.nsfc;

class c_Stack30{
	Rect[] m_data=new Rect[0];
	int m_length=0;
	public c_Stack30(){
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final Rect p_Get6(int t_index){
		return this.m_data[t_index];
	}
}
