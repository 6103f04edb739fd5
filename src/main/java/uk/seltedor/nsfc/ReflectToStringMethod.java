/*
 * Reflection record for a ToString method that takes no arguments and returns string.
 */
package uk.seltedor.nsfc;

class ReflectToStringMethod extends c_MethodInfo{
	public final ReflectToStringMethod init(){
		super.m_MethodInfo_new("ToString",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
