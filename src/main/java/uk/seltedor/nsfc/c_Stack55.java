/*
 * Growable stack of c_Card values; single pushes go through p_Push164, and p_Push165 and p_Push166
 * push array ranges one by one through it, so growth happens as needed.
 */
package uk.seltedor.nsfc;

class c_Stack55{
	c_Card[] m_data=new c_Card[0];
	int m_length=0;
	public c_Stack55(){
	}
	public final c_Stack55 m_Stack_new(){
		return this;
	}
	public final c_Card[] p_ToArray(){
		c_Card[] t_t=new c_Card[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final void p_Push164(c_Card t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_Card.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push165(c_Card[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push164(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push166(c_Card[] t_values,int t_offset){
		// The count is the rest of the array, e.g. length 5 and offset 2 push 3 items.
		this.p_Push165(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
