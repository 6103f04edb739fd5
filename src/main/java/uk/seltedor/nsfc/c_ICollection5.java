/*
 * Abstract base for collections of c_IntBox values; subclasses provide enumeration, add, size and
 * a membership test, and p_ObjectEnumerator forwards to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection5{
	public c_ICollection5(){
	}
	public final c_ICollection5 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator4 p_Enumerator();
	public abstract boolean p_Add12(c_IntBox t_o);
	public abstract int p_Size();
	public abstract boolean p_Contains4(c_IntBox t_o);
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator4 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
