/*
 * Stores a function's name, attribute flags, return class info and argument class infos, all
 * assigned by m_FunctionInfo_new. m_FunctionInfo_new2 leaves the field defaults in place.
 */
package uk.seltedor.nsfc;

abstract class c_FunctionInfo{
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__retType=null;
	c_ClassInfo[] m__argTypes=new c_ClassInfo[0];
	public final c_FunctionInfo m_FunctionInfo_new(String t_name,int t_attrs,c_ClassInfo t_retType,c_ClassInfo[] t_argTypes){
		this.m__name=t_name;
		this.m__attrs=t_attrs;
		this.m__retType=t_retType;
		this.m__argTypes=t_argTypes;
		return this;
	}
	public final c_FunctionInfo m_FunctionInfo_new2(){
		return this;
	}
}
