/*
 * Array-backed stack of c_GGadget references. Push, pop and insert change length, get and top read
 * slots directly, and clear resets length without shrinking the array.
 */
package uk.seltedor.nsfc;

class c_Stack26{
	c_GGadget[] m_data=new c_GGadget[0];
	int m_length=0;
	public c_Stack26(){
	}
	public final c_Stack26 m_Stack_new(){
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
	public final c_GGadget p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final c_GGadget p_Top(){
		return this.m_data[this.m_length-1];
	}
	/**
	 * Needs a non-empty stack. The vacated slot is nulled so the gadget is not held by the array.
	 */
	public final c_GGadget p_Pop(){
		this.m_length-=1;
		c_GGadget t_v=this.m_data[this.m_length];
		this.m_data[this.m_length]=null;
		return t_v;
	}
	public final void p_Push78(c_GGadget t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_GGadget.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	/**
	 * The index must lie between 0 and length. Entries from the index up move one place right, so
	 * inserting x at 1 in [a,b] gives [a,x,b].
	 */
	public final void p_Insert8(int t_index,c_GGadget t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,bb_math2.g_Max(this.m_length*2+10,t_index+1),c_GGadget.class);
		}
		for(int t_i=this.m_length;t_i>t_index;t_i=t_i-1){
			this.m_data[t_i]=this.m_data[t_i-1];
		}
		this.m_data[t_index]=t_value;
		this.m_length+=1;
	}
}
