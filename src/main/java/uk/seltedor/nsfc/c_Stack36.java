package uk.seltedor.nsfc;

class c_Stack36{
	DataBuffer[] m_data=new DataBuffer[0];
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
}
