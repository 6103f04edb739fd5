/*
 * Abstract base for collections of StringObject values; subclasses provide enumeration, size, add
 * and clear, and p_ObjectEnumerator forwards to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection3{
	public c_ICollection3(){
	}
	public final c_ICollection3 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator p_Enumerator();
	public abstract int p_Size();
	public abstract boolean p_Add(StringObject t_o);
	public abstract void p_Clear();
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
