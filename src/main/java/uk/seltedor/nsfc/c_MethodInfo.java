/*
 * Abstract record of a method's name, attribute bits, return type and argument types. The
 * four-argument constructor stores the given array reference itself. The no-argument constructor
 * keeps an empty name, zero attributes, a null return type and an empty argument array.
 */
package uk.seltedor.nsfc;

abstract class c_MethodInfo{
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__retType=null;
	c_ClassInfo m__argTypes[]=new c_ClassInfo[0];
	public final c_MethodInfo m_MethodInfo_new(String t_name,int t_attrs,c_ClassInfo t_retType,c_ClassInfo t_argTypes[]){
		m__name=t_name;
		m__attrs=t_attrs;
		m__retType=t_retType;
		m__argTypes=t_argTypes;
		return this;
	}
	public final c_MethodInfo m_MethodInfo_new2(){
		return this;
	}
}
