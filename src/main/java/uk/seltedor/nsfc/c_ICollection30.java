/*
 * Abstract base for collections of c_CoachingCard values; subclasses provide enumeration, size,
 * p_Add44 and p_Remove13, and p_ObjectEnumerator forwards to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection30{
	public c_ICollection30(){
	}
	public final c_ICollection30 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator18 p_Enumerator();
	public abstract int p_Size();
	public abstract boolean p_Add44(c_CoachingCard t_o);
	public abstract boolean p_Remove13(c_CoachingCard t_o);
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator18 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
