/*
 * Collects c_FieldInfo references in a growable array. m_Stack_new2 starts it from a copy of a
 * given array, and ToArray returns only the used part.
 */
package uk.seltedor.nsfc;

class c_Stack2{
	c_FieldInfo[] m_data=new c_FieldInfo[0];
	int m_length=0;
	public c_Stack2(){
	}
	public final c_Stack2 m_Stack_new2(c_FieldInfo[] t_data){
		this.m_data=bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * The result has exactly length elements, not the larger capacity.
	 */
	public final c_FieldInfo[] p_ToArray(){
		c_FieldInfo[] t_t=new c_FieldInfo[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public final void p_Push4(c_FieldInfo t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_FieldInfo.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
