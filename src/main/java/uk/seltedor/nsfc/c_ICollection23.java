/*
 * Abstract base for a collection that removes c_AudioFade objects and reports its size.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection23{
	public c_ICollection23(){
	}
	public final c_ICollection23 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Remove9(c_AudioFade t_o);
	public abstract int p_Size();
}
