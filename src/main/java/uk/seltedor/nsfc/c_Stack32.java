/*
 * Gathers c_GImage references and copies the used part out through ToArray. Clear empties the
 * stack by nulling the used slots while keeping the array's capacity.
 */
package uk.seltedor.nsfc;

class c_Stack32{
	c_GImage[] m_data=new c_GImage[0];
	int m_length=0;
	public c_Stack32(){
	}
	public final c_GImage[] p_ToArray(){
		c_GImage[] t_t=new c_GImage[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			this.m_data[t_i]=null;
		}
		this.m_length=0;
	}
	public final void p_Push96(c_GImage t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_GImage.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
