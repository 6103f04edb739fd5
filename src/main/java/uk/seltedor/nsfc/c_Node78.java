package uk.seltedor.nsfc;

class c_Node78{
	int m_key=0;
	c_Node78 m_right=null;
	c_Node78 m_left=null;
	int m_value=0;
	int m_color=0;
	c_Node78 m_parent=null;
	public c_Node78(){
	}
	/**
	 * Sets key, value, colour and parent; the child links stay null.
	 */
	public final c_Node78 m_Node_new(int t_key,int t_value,int t_color,c_Node78 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node78 m_Node_new2(){
		return this;
	}
	/**
	 * Returns t_n plus the number of nodes in this subtree.
	 */
	public final int p_Count(int t_n){
		if(this.m_left!=null){
			t_n=this.m_left.p_Count(t_n);
		}
		if(this.m_right!=null){
			t_n=this.m_right.p_Count(t_n);
		}
		return t_n+1;
	}
	public final int p_Key(){
		return this.m_key;
	}
	public final int p_Value(){
		return this.m_value;
	}
}
