package uk.seltedor.nsfc;

/**
 * Orders two objects for bb_collections.g_DepQuickSort: negative, zero or positive as t_o1 sorts
 * before, with or after t_o2.
 */
abstract class c_IDepComparator{
	public c_IDepComparator(){
	}
	public final c_IDepComparator m_IDepComparator_new(){
		return this;
	}
	public abstract int p_Compare9(Object t_o1,Object t_o2);
}
