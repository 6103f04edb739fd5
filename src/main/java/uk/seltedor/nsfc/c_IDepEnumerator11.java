/*
 * Abstract enumerator over c_BoardTarget values; c_IList16.p_Enumerator returns this type.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator11{
	public c_IDepEnumerator11(){
	}
	public final c_IDepEnumerator11 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_BoardTarget p_NextObject();
}
