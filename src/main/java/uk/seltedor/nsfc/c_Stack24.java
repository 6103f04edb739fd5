/*
 * Array-backed list of c_MessageScreenData references that are pushed on the end, read by index
 * and removed from any position.
 */
package uk.seltedor.nsfc;

class c_Stack24{
	c_MessageScreenData[] m_data=new c_MessageScreenData[0];
	int m_length=0;
	public c_Stack24(){
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			this.m_data[t_i]=null;
		}
		this.m_length=0;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final c_MessageScreenData p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Push72(c_MessageScreenData t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_MessageScreenData.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	/**
	 * Keeps the order of entries. For example, removing index 1 from [a,b,c] moves c down to give
	 * [a,c] and nulls the third slot.
	 */
	public final void p_Remove(int t_index){
		for(int t_i=t_index;t_i<this.m_length-1;t_i=t_i+1){
			this.m_data[t_i]=this.m_data[t_i+1];
		}
		this.m_length-=1;
		this.m_data[this.m_length]=null;
	}
}
