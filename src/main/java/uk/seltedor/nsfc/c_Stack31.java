/*
 * Array-backed stack of c_Category references with push and pop only. Pop needs a non-empty stack
 * and nulls the slot it frees.
 */
package uk.seltedor.nsfc;

class c_Stack31{
	c_Category[] m_data=new c_Category[0];
	int m_length=0;
	public c_Stack31(){
	}
	public final c_Stack31 m_Stack_new(){
		return this;
	}
	public final c_Category p_Pop(){
		this.m_length-=1;
		c_Category t_v=this.m_data[this.m_length];
		this.m_data[this.m_length]=null;
		return t_v;
	}
	public final void p_Push93(c_Category t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_Category.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
