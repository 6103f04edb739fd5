/*
 * Gathers JsonValue items by pushing them one at a time. ToArray then copies the used slots into a
 * new array of exactly length elements.
 */
package uk.seltedor.nsfc;

class c_Stack21{
	JsonValue[] m_data=new JsonValue[0];
	int m_length=0;
	public c_Stack21(){
	}
	public final c_Stack21 m_Stack_new(){
		return this;
	}
	public final JsonValue[] p_ToArray(){
		JsonValue[] t_t=new JsonValue[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public final void p_Push63(JsonValue t_value){
		// Capacity runs 0, 10, 30, 70 as the array fills.
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,JsonValue.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
}
