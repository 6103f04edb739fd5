/*
 * Compares two objects cast to RatingsEntry by their m_value through the IDepComparator interface.
 * Equal values return 0, so the sort in use decides the order of ties.
 */
package uk.seltedor.nsfc;

class c_RatingsComparator extends c_IDepComparator{
	c_RatingsComparator(){
	}
	// sorts entries by descending value
	@Override
	public final int p_Compare9(Object t_o1,Object t_o2){
		int t_c1=bb_std_lang.as(c_RatingsEntry.class,t_o1).m_value;
		int t_c2=bb_std_lang.as(c_RatingsEntry.class,t_o2).m_value;
		// For example, values 7 and 3 give -1, which places 7 ahead of 3.
		if(t_c1>t_c2){
			return -1;
		}else{
			if(t_c1<t_c2){
				return 1;
			}
		}
		return 0;
	}
	public final c_RatingsComparator m_RatingsComparator_new(){
		super.m_IDepComparator_new();
		return this;
	}
}
