/*
 * Growable array stack of c_Person_Player values: p_Push122 appends at m_length, p_Get6 reads by
 * index, and p_Clear empties it while keeping the array's capacity.
 */
package uk.seltedor.nsfc;

class c_Stack41{
	c_Person_Player[] m_data=new c_Person_Player[0];
	int m_length=0;
	public c_Stack41(){
	}
	public final c_Stack41 m_Stack_new(){
		return this;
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
	public final c_Person_Player p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Push122(c_Person_Player t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			// A full array grows to 2n+10, e.g. 0 → 10 → 30.
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_Person_Player.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
