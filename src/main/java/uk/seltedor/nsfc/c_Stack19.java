/*
 * Array-backed stack of c_GelViewport references with push, pop, top and clear. Top and pop need
 * at least one entry.
 */
package uk.seltedor.nsfc;

class c_Stack19{
	c_GelViewport[] m_data=new c_GelViewport[0];
	int m_length=0;
	public c_Stack19(){
	}
	/**
	 * Only the used slots are nulled, and the array keeps its capacity for later pushes.
	 */
	public final void p_Clear(){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			this.m_data[t_i]=null;
		}
		this.m_length=0;
	}
	public final c_GelViewport p_Top(){
		return this.m_data[this.m_length-1];
	}
	public final c_GelViewport p_Pop(){
		this.m_length-=1;
		c_GelViewport t_v=this.m_data[this.m_length];
		this.m_data[this.m_length]=null;
		return t_v;
	}
	public final void p_Push57(c_GelViewport t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_GelViewport.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
