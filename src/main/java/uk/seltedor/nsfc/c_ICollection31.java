/*
 * Abstract base for collections of c_ManagerCard values; subclasses provide enumeration, size,
 * p_Add45 and p_Remove14, and p_ObjectEnumerator forwards to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection31{
	public c_ICollection31(){
	}
	public final c_ICollection31 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator19 p_Enumerator();
	public abstract int p_Size();
	public abstract boolean p_Add45(c_ManagerCard t_o);
	public abstract boolean p_Remove14(c_ManagerCard t_o);
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator19 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
