/*
 * Growable array stack of c_TrophyHistoryData values, built empty or from an array, then pushed,
 * read and sorted in place. Sorting orders items through p_Compare14, which here only calls
 * bb_std_lang.error.
 */
package uk.seltedor.nsfc;

class c_Stack44{
	c_TrophyHistoryData[] m_data=new c_TrophyHistoryData[0];
	int m_length=0;
	public c_Stack44(){
	}
	public final c_Stack44 m_Stack_new(){
		return this;
	}
	public final c_Stack44 m_Stack_new2(c_TrophyHistoryData[] t_data){
		this.m_data=bb_std_lang.sliceArray(t_data,0);
		// Every element of t_data counts as live, nulls included.
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public int p_Compare14(c_TrophyHistoryData t_lhs,c_TrophyHistoryData t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	public final void clear(){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			this.m_data[t_i]=null;
		}
		this.m_length=0;
	}
	public final void push(c_TrophyHistoryData t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			// Arrays.copyOf keeps the runtime array type; growth is 2n+10.
			this.m_data=java.util.Arrays.copyOf(this.m_data,this.m_length*2+10);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final int length(){
		return this.m_length;
	}
	public final c_TrophyHistoryData get(int t_index){
		return this.m_data[t_index];
	}
	/**
	 * Orders the items by p_Compare14, lowest first when t_ascending is true.
	 */
	public final void sort(final boolean t_ascending){
		// Sorts only the live range 0..m_length-1; descending swaps the comparator's arguments.
		java.util.Arrays.sort(this.m_data,0,this.m_length,(t_a,t_b)->t_ascending ? p_Compare14(t_a,t_b) : p_Compare14(t_b,t_a));
	}
}
