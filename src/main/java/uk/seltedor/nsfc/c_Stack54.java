/*
 * Growable stack of DilemmaEffectBase values with push, pop from the top and ordered removal at
 * any index, each nulling the slot it frees.
 */
package uk.seltedor.nsfc;

class c_Stack54{
	DilemmaEffectBase[] m_data=new DilemmaEffectBase[0];
	int m_length=0;
	public c_Stack54(){
	}
	public final c_Stack54 m_Stack_new(){
		return this;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final DilemmaEffectBase p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final DilemmaEffectBase p_Pop(){
		// Needs a non-empty stack: m_length is lowered first so it points at the top item.
		this.m_length-=1;
		DilemmaEffectBase t_v=this.m_data[this.m_length];
		this.m_data[this.m_length]=null;
		return t_v;
	}
	public final void p_Push161(DilemmaEffectBase t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,DilemmaEffectBase.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Remove(int t_index){
		// Example: removing index 1 of [a,b,c] gives [a,c].
		for(int t_i=t_index;t_i<this.m_length-1;t_i=t_i+1){
			this.m_data[t_i]=this.m_data[t_i+1];
		}
		this.m_length-=1;
		this.m_data[this.m_length]=null;
	}
}
