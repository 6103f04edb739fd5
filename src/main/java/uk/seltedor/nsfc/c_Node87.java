/*
 * Tree node keyed by an int with a c_Stack52 value, two children, a parent and an int color,
 * filled by m_Node_new.
 */
package uk.seltedor.nsfc;

class c_Node87 {
	int m_key=0;
	c_Node87 m_right=null;
	c_Node87 m_left=null;
	c_Stack52 m_value=null;
	int m_color=0;
	c_Node87 m_parent=null;
	public final c_Node87 m_Node_new(int t_key,c_Stack52 t_value,int t_color,c_Node87 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node87 m_Node_new2(){
		return this;
	}
}
