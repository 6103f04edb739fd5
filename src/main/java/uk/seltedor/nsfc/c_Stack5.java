/*
 * Stack of c_FunctionInfo values built from an array with m_Stack_new2, grown by p_Push13 and
 * copied out by p_ToArray.
 */
package uk.seltedor.nsfc;

class c_Stack5{
	c_FunctionInfo[] m_data=new c_FunctionInfo[0];
	int m_length=0;
	public c_Stack5(){
	}
	public final c_Stack5 m_Stack_new2(c_FunctionInfo[] t_data){
		this.m_data=bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final c_FunctionInfo[] p_ToArray(){
		// The result is sized to m_length, leaving out spare capacity.
		c_FunctionInfo[] t_t=new c_FunctionInfo[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public final void p_Push13(c_FunctionInfo t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			// A full array grows to 2n+10.
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_FunctionInfo.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
