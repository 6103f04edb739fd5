/*
 * Abstract base for c_TClub collections; subclasses supply enumeration through c_IDepEnumerator16,
 * size, add, clear and sorting, while this class keeps an optional comparator and forwards
 * p_ObjectEnumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection8{
	/**
	 * Null until assigned; p_Comparator returns it as is.
	 */
	c_IDepComparator m_comparator=null;
	public c_ICollection8(){
	}
	public final c_ICollection8 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator16 p_Enumerator();
	public abstract int p_Size();
	public abstract boolean p_Add19(c_TClub t_o);
	public abstract void p_Clear();
	public abstract void p_Sort2(boolean t_reverse,c_IDepComparator t_comp);
	public final c_IDepComparator p_Comparator(){
		return this.m_comparator;
	}
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator16 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
