/*
 * Abstract base for collections of c_APIComponent values; subclasses provide enumeration, size,
 * p_Add11 and p_Remove5, and p_ObjectEnumerator forwards to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection4{
	public c_ICollection4(){
	}
	public final c_ICollection4 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator5 p_Enumerator();
	public abstract int p_Size();
	public abstract boolean p_Add11(c_APIComponent t_o);
	public abstract boolean p_Remove5(c_APIComponent t_o);
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator5 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
