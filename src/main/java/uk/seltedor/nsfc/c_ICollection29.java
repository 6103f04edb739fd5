/*
 * Abstract base for collections of c_Messages: subclasses supply enumeration, size, add, remove,
 * clear, emptiness and sorting, while this class holds an optional comparator and routes
 * p_ObjectEnumerator to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection29{
	/**
	 * Starts null; p_Comparator hands it back unchanged.
	 */
	c_IDepComparator m_comparator=null;
	public c_ICollection29(){
	}
	public final c_ICollection29 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator20 p_Enumerator();
	public abstract int p_Size();
	public abstract boolean p_Add(c_Messages t_o);
	public abstract void p_Clear();
	public abstract boolean p_Remove(c_Messages t_o);
	public abstract boolean p_IsEmpty();
	public abstract void p_Sort2(boolean t_reverse,c_IDepComparator t_comp);
	public final c_IDepComparator p_Comparator(){
		return this.m_comparator;
	}
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator20 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
