/*
 * Abstract enumerator over StringObject values; m_IDepEnumerator_new just returns this for
 * chaining.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator{
	public c_IDepEnumerator(){
	}
	public final c_IDepEnumerator m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract StringObject p_NextObject();
}
