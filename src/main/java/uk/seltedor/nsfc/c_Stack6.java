/*
 * Growable stack of c_DisplayMode values that is filled with p_Push16 and read out as an exactly
 * sized copy through p_ToArray.
 */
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
		// Sized to m_length, so spare capacity is not returned.
		c_DisplayMode[] t_t=new c_DisplayMode[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public final void p_Push16(c_DisplayMode t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_DisplayMode.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
