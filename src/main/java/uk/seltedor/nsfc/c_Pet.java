/*
 * Holds a pet's type code, starting age and name, set by m_Create, and looks up a localized label
 * from the key "pet_" followed by the type number.
 */
package uk.seltedor.nsfc;

class c_Pet {
	int m_type=0;
	int m_startage=0;
	String m_name=bb_empty.g_emptyString;
	
	public c_Pet m_Pet_new() {
		return this;
	}
	
	
public static c_Pet m_Create(int t_typ,int t_age,String t_name){
	c_Pet t_p=new c_Pet().m_Pet_new();
	t_p.m_type=t_typ;
	t_p.m_startage=t_age;
	t_p.m_name=t_name;
	return t_p;
}

public  String p_GetStringType2(boolean t_localian_later,String t_lcode) {
	String r="";
	r=bb_class_locale.g_LText("pet_"+String.valueOf(m_type) ,t_localian_later ,t_lcode);
	return r; 
}	

}
