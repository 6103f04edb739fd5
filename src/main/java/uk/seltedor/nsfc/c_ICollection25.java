/*
 * Abstract base for a collection of c_AdAbstr objects, whose subclasses supply adding, removing,
 * clearing and size.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection25{
	public c_ICollection25(){
	}
	public final c_ICollection25 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add39(c_AdAbstr t_o);
	public abstract void p_Clear();
	public abstract boolean p_Remove10(c_AdAbstr t_o);
}
