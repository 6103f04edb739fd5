/*
 * Collects c_Person_Staff references, either one at a time or as a run from an array. Membership
 * is tested through the overridable Equals, which defaults to reference identity.
 */
package uk.seltedor.nsfc;

class c_Stack38{
	c_Person_Staff[] m_data=new c_Person_Staff[0];
	int m_length=0;
	public c_Stack38(){
	}
	public final c_Stack38 m_Stack_new(){
		return this;
	}
	public boolean p_Equals(c_Person_Staff t_lhs,c_Person_Staff t_rhs){
		return t_lhs==t_rhs;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final c_Person_Staff p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Push113(c_Person_Staff t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_Person_Staff.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	/**
	 * Pushes count entries in order, starting at offset. Offset plus count must not exceed the
	 * source length.
	 */
	public final void p_Push114(c_Person_Staff[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push113(t_values[t_offset+t_i]);
		}
	}
	/**
	 * Pushes everything from offset to the end. For a 5-element array and offset 2, that is 3
	 * entries.
	 */
	public final void p_Push115(c_Person_Staff[] t_values,int t_offset){
		this.p_Push114(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final boolean p_Contains2(c_Person_Staff t_value){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			if(this.p_Equals(this.m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
}
