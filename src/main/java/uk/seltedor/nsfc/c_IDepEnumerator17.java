/*
 * Abstract enumerator over c_TCompetition values; c_ICollection9.p_Enumerator returns this type.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator17{
	public c_IDepEnumerator17(){
	}
	public final c_IDepEnumerator17 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TCompetition p_NextObject();
}
