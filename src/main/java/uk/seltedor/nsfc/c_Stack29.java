/*
 * Collects ColliderInfo values in a growable array. Push appends, Length2 gives the count, and
 * Get6 reads an index below that count.
 */
package uk.seltedor.nsfc;

class c_Stack29{
	ColliderInfo[] m_data=new ColliderInfo[0];
	int m_length=0;
	public c_Stack29(){
	}
	public final c_Stack29 m_Stack_new(){
		return this;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final ColliderInfo p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Push(ColliderInfo t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,ColliderInfo.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
