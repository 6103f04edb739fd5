/*
 * Reflection record for a "new" constructor that builds the class at g__classes index 13 from one
 * int argument.
 */
package uk.seltedor.nsfc;

class ReflectIntConstructor extends c_FunctionInfo{
	public final ReflectIntConstructor init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[13],new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
