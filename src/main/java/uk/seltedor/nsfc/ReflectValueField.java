/*
 * Reflection record for a field named "value" whose type is string.
 */
package uk.seltedor.nsfc;

class ReflectValueField extends c_FieldInfo{
	public final ReflectValueField init(){
		super.m_FieldInfo_new("value",0,bb_reflection.g__stringClass);
		return this;
	}
}
