/*
 * Reflection record for a no-argument "new" constructor that yields the class at g__classes index
 * 13.
 */
package uk.seltedor.nsfc;

class ReflectDefaultConstructor extends c_FunctionInfo{
	public final ReflectDefaultConstructor init(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[13],new c_ClassInfo[0]);
		return this;
	}
}
