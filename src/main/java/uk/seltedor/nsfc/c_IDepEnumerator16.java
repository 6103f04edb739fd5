/*
 * Abstract enumerator over c_TClub values; c_ICollection8.p_Enumerator returns this type.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator16{
	public c_IDepEnumerator16(){
	}
	public final c_IDepEnumerator16 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TClub p_NextObject();
}
