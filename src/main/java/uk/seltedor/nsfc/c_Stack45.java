/*
 * Growable array stack of c_ReplayScreenshot_PlayerData values: p_Push134 appends at m_length,
 * p_Get6 reads by index, and p_Clear nulls live slots and resets the length while keeping
 * capacity.
 */
package uk.seltedor.nsfc;

class c_Stack45{
	c_ReplayScreenshot_PlayerData[] m_data=new c_ReplayScreenshot_PlayerData[0];
	int m_length=0;
	public c_Stack45(){
	}
	public final c_Stack45 m_Stack_new(){
		return this;
	}
	public final void p_Clear(){
		// Only slots below m_length are nulled, since no others hold items.
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			this.m_data[t_i]=null;
		}
		this.m_length=0;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final c_ReplayScreenshot_PlayerData p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Push134(c_ReplayScreenshot_PlayerData t_value){
		// An empty stack's first push allocates 10 slots, since 0*2+10 is 10.
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_ReplayScreenshot_PlayerData.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
