package uk.seltedor.nsfc;

class c_Node30{
	int m_key=0;
	c_Node30 m_right=null;
	c_Node30 m_left=null;
	c_TCompetition m_value=null;
	int m_color=0;
	c_Node30 m_parent=null;
	public c_Node30(){
	}
	/**
	 * Sets key, value, colour and parent; the child links stay null.
	 */
	public final c_Node30 m_Node_new(int t_key,c_TCompetition t_value,int t_color,c_Node30 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node30 m_Node_new2(){
		return this;
	}
}
