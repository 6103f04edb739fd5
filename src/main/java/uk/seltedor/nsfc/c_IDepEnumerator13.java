/*
 * Abstract enumerator over c_TweakValue values; m_IDepEnumerator_new just returns this for
 * chaining.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator13{
	public c_IDepEnumerator13(){
	}
	public final c_IDepEnumerator13 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TweakValue p_NextObject();
}
