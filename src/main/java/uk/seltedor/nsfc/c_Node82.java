/*
 * Tree node keyed by a String with a PPPChance value, two children, a parent and an int color,
 * filled by m_Node_new.
 */
package uk.seltedor.nsfc;

class c_Node82 {
	String m_key="";
	c_Node82 m_right=null;
	c_Node82 m_left=null;
	PPPChance m_value=null;
	int m_color=0;
	c_Node82 m_parent=null;
	public final c_Node82 m_Node_new(String t_key,PPPChance t_value,int t_color,c_Node82 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node82 m_Node_new2(){
		return this;
	}
}
