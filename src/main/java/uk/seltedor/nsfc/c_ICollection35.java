/*
 * Abstract base for c_TMatchPlayer collections that declares only p_Size and p_Add50.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection35{
	public c_ICollection35(){
	}
	public final c_ICollection35 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add50(c_TMatchPlayer t_o);
}
