/*
 * Growable array of c_GColour references, filled by Push84 and read by an index that should be
 * below length.
 */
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
	public final void p_Push84(c_GColour t_value){
		// Capacity grows to length*2+10 when the array is full.
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_GColour.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
