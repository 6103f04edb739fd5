/*
 * Abstract collection base declaring only p_Clear and p_Size, with no element type.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection39{
	public c_ICollection39(){
	}
	public final c_ICollection39 m_ICollection_new(){
		return this;
	}
	public abstract void p_Clear();
	public abstract int p_Size();
}
