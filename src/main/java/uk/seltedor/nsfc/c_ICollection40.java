/*
 * Abstract base for c_RatingsEntry collections with size, add, clear and sort left to subclasses;
 * a comparator field starts null, p_Comparator reads it and p_Comparator2 replaces it.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection40{
	c_IDepComparator m_comparator=null;
	public c_ICollection40(){
	}
	public final c_ICollection40 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add56(c_RatingsEntry t_o);
	public abstract void p_Clear();
	public abstract void p_Sort2(boolean t_reverse,c_IDepComparator t_comp);
	public final c_IDepComparator p_Comparator(){
		return this.m_comparator;
	}
	public final void p_Comparator2(c_IDepComparator t_comparator){
		this.m_comparator=t_comparator;
	}
}
