/*
 * Abstract base for c_Card collections that declares only p_Size and p_Add51.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection36{
	public c_ICollection36(){
	}
	public final c_ICollection36 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add51(c_Card t_o);
}
