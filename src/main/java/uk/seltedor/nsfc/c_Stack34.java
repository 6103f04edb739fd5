/*
 * Array-backed stack of c_GelSpine references with push and pop. Pop needs at least one entry and
 * nulls the slot it frees.
 */
package uk.seltedor.nsfc;

class c_Stack34{
	c_GelSpine[] m_data=new c_GelSpine[0];
	int m_length=0;
	public c_Stack34(){
	}
	public final c_GelSpine p_Pop(){
		this.m_length-=1;
		c_GelSpine t_v=this.m_data[this.m_length];
		this.m_data[this.m_length]=null;
		return t_v;
	}
	public final void p_Push102(c_GelSpine t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_GelSpine.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
