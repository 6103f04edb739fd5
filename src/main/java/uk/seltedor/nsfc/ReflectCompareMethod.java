/*
 * Reflection record for a Compare method that returns int and takes one argument of the class at
 * g__classes index 13.
 */
package uk.seltedor.nsfc;

class ReflectCompareMethod extends c_MethodInfo{
	public final ReflectCompareMethod init(){
		super.m_MethodInfo_new("Compare",0,bb_reflection.g__intClass,new c_ClassInfo[]{bb_reflection.g__classes[13]});
		return this;
	}
}
