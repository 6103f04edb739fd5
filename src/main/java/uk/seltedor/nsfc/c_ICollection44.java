/*
 * Abstract base for c_OnlinePointsData collections; subclasses supply size, add, clear and sort,
 * and p_Comparator returns the comparator field, which starts null.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection44{
	c_IDepComparator m_comparator=null;
	public c_ICollection44(){
	}
	public final c_ICollection44 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add62(c_OnlinePointsData t_o);
	public abstract void p_Clear();
	public abstract void p_Sort2(boolean t_reverse,c_IDepComparator t_comp);
	public final c_IDepComparator p_Comparator(){
		return this.m_comparator;
	}
}
