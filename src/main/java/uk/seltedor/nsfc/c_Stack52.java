/*
 * Growable stack of c_TCompetition values with a linear membership test: p_Contains14 walks the
 * live items and asks p_Equals, which compares references, so two distinct objects with equal
 * contents do not match.
 */
package uk.seltedor.nsfc;

class c_Stack52{
	c_TCompetition[] m_data=new c_TCompetition[0];
	int m_length=0;
	public c_Stack52(){
	}
	public final c_Stack52 m_Stack_new(){
		return this;
	}
	public boolean p_Equals(c_TCompetition t_lhs,c_TCompetition t_rhs){
		return t_lhs==t_rhs;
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
	public final c_TCompetition p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Push155(c_TCompetition t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_TCompetition.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final boolean p_Contains14(c_TCompetition t_value){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			// Stops at the first match; an empty stack returns false without calling p_Equals.
			if(this.p_Equals(this.m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
}
