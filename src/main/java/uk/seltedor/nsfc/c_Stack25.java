/*
 * Holds IAsyncEventSource references. Membership is tested and values are removed through the
 * overridable Equals, which defaults to reference identity.
 */
package uk.seltedor.nsfc;

class c_Stack25{
	IAsyncEventSource[] m_data=new IAsyncEventSource[0];
	int m_length=0;
	public c_Stack25(){
	}
	public boolean p_Equals(IAsyncEventSource t_lhs,IAsyncEventSource t_rhs){
		return t_lhs==t_rhs;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final IAsyncEventSource p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Push75(IAsyncEventSource t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,IAsyncEventSource.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final boolean p_Contains11(IAsyncEventSource t_value){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			if(this.p_Equals(this.m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Removes every match in one pass by copying kept entries down while keeping their order. For
	 * example, removing a from [a,b,a,c] gives [b,c], and the two leftover slots are nulled.
	 */
	public final void p_RemoveEach3(IAsyncEventSource t_value){
		int t_j=0;
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			if(!this.p_Equals(this.m_data[t_i],t_value)){
				this.m_data[t_j]=this.m_data[t_i];
				t_j+=1;
			}
		}
		for(int t_i=t_j;t_i<this.m_length;t_i=t_i+1){
			this.m_data[t_i]=null;
		}
		this.m_length=t_j;
	}
}
