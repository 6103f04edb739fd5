/*
 * Abstract enumerator over c_TPromotionPlace values; c_IList20.p_Enumerator returns this type.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator12{
	public c_IDepEnumerator12(){
	}
	public final c_IDepEnumerator12 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TPromotionPlace p_NextObject();
}
