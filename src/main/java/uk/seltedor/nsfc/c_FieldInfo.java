/*
 * Holds a field's name, attribute flags and type. m_FieldInfo_new fills them; both constructors
 * return this for chaining.
 */
package uk.seltedor.nsfc;

// Runtime field info.
abstract class c_FieldInfo{
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__type=null;
	
	public final c_FieldInfo m_FieldInfo_new( String tname,int tattrs,c_ClassInfo ttype ){
		m__name=tname;
		m__attrs=tattrs;
		m__type=ttype;
		return this;
	}
	
	public final c_FieldInfo m_FieldInfo_new2(){
		return this;
	}
}
