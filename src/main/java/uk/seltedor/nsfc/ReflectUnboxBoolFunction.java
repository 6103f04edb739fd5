/*
 * Reflection record for the function "monkey.boxes.UnboxBool", which returns bool from one
 * argument of the class at g__classes index 0.
 */
package uk.seltedor.nsfc;

class ReflectUnboxBoolFunction extends c_FunctionInfo{
	public final ReflectUnboxBoolFunction init(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxBool",0,bb_reflection.g__boolClass,new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
