/*
 * Collects c_DataBuffer references by pushing them. ObjectEnumerator hands this stack to a new
 * c_Enumerator12.
 */
package uk.seltedor.nsfc;

class c_Stack36{
	c_DataBuffer[] m_data=new c_DataBuffer[0];
	int m_length=0;
	public c_Stack36(){
	}
	public final c_Stack36 m_Stack_new(){
		return this;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final c_Enumerator12 p_ObjectEnumerator(){
		return (new c_Enumerator12()).m_Enumerator_new(this);
	}
	public final void p_Push108(c_DataBuffer t_value){
		// Capacity grows to length*2+10 when the array is full.
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_DataBuffer.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
