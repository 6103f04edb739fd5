/*
 * Reflection record for a "new" constructor that builds the class at g__classes index 13 from one
 * float argument.
 */
package uk.seltedor.nsfc;

class ReflectFloatConstructor extends c_FunctionInfo{
	public final ReflectFloatConstructor init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[13],new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
