package uk.seltedor.nsfc;

class c_Node34{
	int m_key=0;
	c_Node34 m_right=null;
	c_Node34 m_left=null;
	String m_value="";
	int m_color=0;
	c_Node34 m_parent=null;
	public c_Node34(){
	}
	/**
	 * Sets key, value, colour and parent; the child links stay null.
	 */
	public final c_Node34 m_Node_new(int t_key,String t_value,int t_color,c_Node34 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node34 m_Node_new2(){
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
	// In-order successor in the tree
	public final c_Node34 p_NextNode(){
		// With a right subtree, the successor is its leftmost node.
		c_Node34 t_node=this.m_right;
		if(t_node!=null){
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		// Otherwise climb until coming up from a left child; null means this was the last node.
		c_Node34 t_parent=this.m_parent;
		c_Node34 t_child=this;
		while(t_parent!=null && t_child==t_parent.m_right){
			t_child=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final int p_Key(){
		return this.m_key;
	}
	public final String p_Value(){
		return this.m_value;
	}
}
