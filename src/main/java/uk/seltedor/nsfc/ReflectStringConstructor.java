/*
 * Reflection record for a "new" constructor that builds the class at g__classes index 13 from one
 * string argument.
 */
package uk.seltedor.nsfc;

class ReflectStringConstructor extends c_FunctionInfo{
	public final ReflectStringConstructor init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[13],new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
