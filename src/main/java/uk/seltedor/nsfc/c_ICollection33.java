/*
 * Abstract base for c_Person_Staff collections; subclasses supply enumeration, size, bulk add from
 * a c_ArrayList33, single add, remove, clear and sorting, while this class keeps an optional
 * comparator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection33{
	/**
	 * Null until assigned; p_Comparator returns it as is.
	 */
	c_IDepComparator m_comparator=null;
	public c_ICollection33(){
	}
	public final c_ICollection33 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator23 p_Enumerator();
	public abstract int p_Size();
	public abstract boolean p_AddAll10(c_ArrayList33 t_list);
	public abstract boolean p_Add47(c_Person_Staff t_o);
	public abstract void p_Clear();
	public abstract boolean p_Remove16(c_Person_Staff t_o);
	public abstract void p_Sort2(boolean t_reverse,c_IDepComparator t_comp);
	public final c_IDepComparator p_Comparator(){
		return this.m_comparator;
	}
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator23 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
