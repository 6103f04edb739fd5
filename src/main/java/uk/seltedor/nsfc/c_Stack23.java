/*
 * Holds c_DOverlay_Controller references in an array-backed stack that also supports lookup and
 * removal from the middle. Contains6 and Find5 both compare through the overridable Equals, which
 * defaults to reference identity.
 */
package uk.seltedor.nsfc;

class c_Stack23{
	c_DOverlay_Controller[] m_data=new c_DOverlay_Controller[0];
	int m_length=0;
	public c_Stack23(){
	}
	/**
	 * Overriding this changes how Contains6 and Find5 match entries.
	 */
	public boolean p_Equals(c_DOverlay_Controller t_lhs,c_DOverlay_Controller t_rhs){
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
	public final boolean p_IsEmpty(){
		return this.m_length==0;
	}
	public final c_DOverlay_Controller p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Set37(int t_index,c_DOverlay_Controller t_value){
		this.m_data[t_index]=t_value;
	}
	public final c_DOverlay_Controller p_Top(){
		return this.m_data[this.m_length-1];
	}
	public final c_DOverlay_Controller p_Pop(){
		this.m_length-=1;
		c_DOverlay_Controller t_v=this.m_data[this.m_length];
		this.m_data[this.m_length]=null;
		return t_v;
	}
	public final void p_Push69(c_DOverlay_Controller t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_DOverlay_Controller.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final boolean p_Contains6(c_DOverlay_Controller t_value){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			if(this.p_Equals(this.m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Scans from start up to length-1 and returns the first matching index. It returns -1 when
	 * there is no match or when start is at or past length.
	 */
	public final int p_Find5(c_DOverlay_Controller t_value,int t_start){
		for(int t_i=t_start;t_i<this.m_length;t_i=t_i+1){
			if(this.p_Equals(this.m_data[t_i],t_value)){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * The index must be below length. Later entries shift down by one place and the old last slot
	 * is nulled, so the order of entries is kept.
	 */
	public final void p_Remove(int t_index){
		for(int t_i=t_index;t_i<this.m_length-1;t_i=t_i+1){
			this.m_data[t_i]=this.m_data[t_i+1];
		}
		this.m_length-=1;
		this.m_data[this.m_length]=null;
	}
}
