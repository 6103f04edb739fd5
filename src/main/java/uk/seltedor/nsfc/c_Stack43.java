/*
 * Growable array stack of c_MatchComment values: p_Push128 appends, p_Get6 reads by index below
 * p_Length2, and p_Clear nulls the live slots while keeping capacity.
 */
package uk.seltedor.nsfc;

class c_Stack43{
	c_MatchComment[] m_data=new c_MatchComment[0];
	int m_length=0;
	public c_Stack43(){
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
	public final c_MatchComment p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Push128(c_MatchComment t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			// Only a full array is regrown, to 2n+10.
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_MatchComment.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
