package uk.seltedor.nsfc;

abstract class c_ICollection29{
	public c_ICollection29(){
	}
	public final c_ICollection29 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator20 p_Enumerator();
	public abstract int p_Size();
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator20 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
