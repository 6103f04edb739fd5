package uk.seltedor.nsfc;

abstract class c_ICollection9{
	public c_ICollection9(){
	}
	public final c_ICollection9 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator17 p_Enumerator();
	public abstract int p_Size();
	/**
	 * The same enumerator as p_Enumerator.
	 */
	public final c_IDepEnumerator17 p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
}
