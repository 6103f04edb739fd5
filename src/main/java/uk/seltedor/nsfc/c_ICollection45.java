/*
 * Abstract base for c_OnlineFinancialData collections; subclasses supply size, add, clear and
 * sort, and p_Comparator returns the comparator field, which starts null.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection45{
	c_IDepComparator m_comparator=null;
	public c_ICollection45(){
	}
	public final c_ICollection45 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add63(c_OnlineFinancialData t_o);
	public abstract void p_Clear();
	public abstract void p_Sort2(boolean t_reverse,c_IDepComparator t_comp);
	public final c_IDepComparator p_Comparator(){
		return this.m_comparator;
	}
}
