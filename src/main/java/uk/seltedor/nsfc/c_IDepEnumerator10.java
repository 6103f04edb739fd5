/*
 * Abstract enumerator over c_TTableData values; c_IList15.p_Enumerator returns this type.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator10{
	public c_IDepEnumerator10(){
	}
	public final c_IDepEnumerator10 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_TTableData p_NextObject();
}
