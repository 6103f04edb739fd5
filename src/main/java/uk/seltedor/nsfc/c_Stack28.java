package uk.seltedor.nsfc;

class c_Stack28{
	c_GColour[] m_data=new c_GColour[0];
	int m_length=0;
	public c_Stack28(){
	}
	public final c_Stack28 m_Stack_new(){
		return this;
	}
	public final c_GColour p_Get6(int t_index){
		return this.m_data[t_index];
	}
}
