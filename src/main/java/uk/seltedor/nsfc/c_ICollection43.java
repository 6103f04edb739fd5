/*
 * Abstract base for c_FacePrototype collections that declares only p_Size and p_Add60.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection43{
	public c_ICollection43(){
	}
	public final c_ICollection43 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add60(c_FacePrototype t_o);
}
