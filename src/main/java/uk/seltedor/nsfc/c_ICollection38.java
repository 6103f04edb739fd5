/*
 * Abstract base for c_GroupedCard collections that declares only p_Size and p_Add.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection38{
	public c_ICollection38(){
	}
	public final c_ICollection38 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add(c_GroupedCard t_o);
}
