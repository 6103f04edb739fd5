/*
 * Abstract base for a collection of c_TweakValue objects, whose subclasses supply the storage,
 * adding, clearing, size and enumeration.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection21{
	public c_ICollection21(){
	}
	public final c_ICollection21 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator13 p_Enumerator();
	public abstract int p_Size();
	public abstract boolean p_Add(c_TweakValue t_o);
	public abstract void p_Clear();
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator13 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
