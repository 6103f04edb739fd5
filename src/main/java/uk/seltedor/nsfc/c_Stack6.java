package uk.seltedor.nsfc;

class c_Stack6{
	c_DisplayMode[] m_data=new c_DisplayMode[0];
	int m_length=0;
	public c_Stack6(){
	}
	public final c_Stack6 m_Stack_new(){
		return this;
	}
	public final c_DisplayMode[] p_ToArray(){
		c_DisplayMode[] t_t=new c_DisplayMode[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
}
