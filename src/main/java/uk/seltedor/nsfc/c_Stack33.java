/*
 * Array-backed stack of c_Gel references with push and pop. Pop needs at least one entry and nulls
 * the slot it frees.
 */
package uk.seltedor.nsfc;

class c_Stack33{
	c_Gel[] m_data=new c_Gel[0];
	int m_length=0;
	public c_Stack33(){
	}
	public final c_Gel p_Pop(){
		this.m_length-=1;
		c_Gel t_v=this.m_data[this.m_length];
		this.m_data[this.m_length]=null;
		return t_v;
	}
	public final void p_Push99(c_Gel t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_Gel.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
