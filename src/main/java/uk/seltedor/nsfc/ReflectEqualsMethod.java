/*
 * Reflection record for an Equals method that returns bool and takes one argument of the class at
 * g__classes index 13.
 */
package uk.seltedor.nsfc;

class ReflectEqualsMethod extends c_MethodInfo{
	public final ReflectEqualsMethod init(){
		super.m_MethodInfo_new("Equals",0,bb_reflection.g__boolClass,new c_ClassInfo[]{bb_reflection.g__classes[13]});
		return this;
	}
}
