/*
 * Abstract collection base that declares only a size query for subclasses to supply.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection26{
	public c_ICollection26(){
	}
	public final c_ICollection26 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
}
