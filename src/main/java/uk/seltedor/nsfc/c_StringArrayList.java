/*
 * A list of strings stored boxed in the inherited element array and unboxed when read; it
 * enumerates through c_StringListEnumerator.
 */
package uk.seltedor.nsfc;

class c_StringArrayList extends c_ArrayList3{
	public final c_StringArrayList m_StringArrayList_new(){
		super.m_ArrayList_new();
		return this;
	}
	public final boolean p_AddString(String t_o){
		// Grows only when the backing array is full.
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=bb_boxes.g_BoxString(t_o);
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	@Override public final c_IDepEnumerator p_Enumerator(){
		return (new c_StringListEnumerator().m_StringListEnumerator_new(this));
	}
	public final String p_GetString3(int t_index){
		p_RangeCheck(t_index);
		return bb_boxes.g_UnboxString(m_elements[t_index]);
	}
	/**
	 * The result is exactly m_size long, not the backing array's capacity.
	 */
	public final String[] p_ToStringArray(){
		String[] t_arr=bb_std_lang.stringArray(m_size);
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=bb_boxes.g_UnboxString(m_elements[t_i]);
		}
		return t_arr;
	}
}
