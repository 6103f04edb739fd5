/*
 * Abstract base for AnalyticsComponent collections that declares only p_Size and p_Add.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection7{
	public c_ICollection7(){
	}
	public final c_ICollection7 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add(AnalyticsComponent t_o);
}
