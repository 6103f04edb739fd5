/*
 * Reflection record for the function "monkey.boxes.UnboxInt", which returns int from one argument
 * of the class at g__classes index 0.
 */
package uk.seltedor.nsfc;

class ReflectUnboxIntFunction extends c_FunctionInfo{
	public final ReflectUnboxIntFunction init(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxInt",0,bb_reflection.g__intClass,new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
