/*
 * Abstract base for a collection whose subclasses supply enumeration, size and an emptiness test.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection27{
	public c_ICollection27(){
	}
	/**
	 * Returns this so the call can follow construction directly.
	 */
	public final c_ICollection27 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator14 p_Enumerator();
	public abstract int p_Size();
	public abstract boolean p_IsEmpty();
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator14 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
