/*
 * Class-info entry named "?", built with 0, null and an empty class array as its other arguments.
 */
package uk.seltedor.nsfc;

class c_UnknownClass extends c_ClassInfo{
	public c_UnknownClass m_UnknownClass_new(){
		super.m_ClassInfo_new("?",0,null,new c_ClassInfo[]{
		});
		return this;
	}
}
