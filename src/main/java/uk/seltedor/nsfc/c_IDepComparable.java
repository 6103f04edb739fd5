package uk.seltedor.nsfc;

/**
 * An element that orders itself against another for bb_collections.g_DepQuickSort: negative, zero
 * or positive as this sorts before, with or after t_o.
 */
interface c_IDepComparable{
	public int p_Compare8(Object t_o);
}
