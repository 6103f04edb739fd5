/*
 * Abstract enumerator over c_Person_Character values; m_IDepEnumerator_new just returns this for
 * chaining.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator14{
	public c_IDepEnumerator14(){
	}
	public final c_IDepEnumerator14 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_Person_Character p_NextObject();
}
