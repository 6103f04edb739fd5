/*
 * Abstract base for a collection that adds c_QueuedSound objects and reports its size.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection22{
	public c_ICollection22(){
	}
	public final c_ICollection22 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add36(c_QueuedSound t_o);
}
