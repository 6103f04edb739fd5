/*
 * Tree node pairing a String key with an Object value and a colour, linked to both children and
 * its parent. p_NextNode walks the nodes in order through the parent link, and the accessors read
 * or replace the value.
 */
package uk.seltedor.nsfc;

class c_Node8{
	String m_key="";
	c_Node8 m_right=null;
	c_Node8 m_left=null;
	Object m_value=null;
	int m_color=0;
	c_Node8 m_parent=null;
	public c_Node8(){
	}
	/**
	 * Sets key, value, colour and parent; the child links stay null.
	 */
	public final c_Node8 m_Node_new(String t_key,Object t_value,int t_color,c_Node8 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node8 m_Node_new2(){
		return this;
	}
	// In-order successor in the tree
	public final c_Node8 p_NextNode(){
		// If there is a right subtree, the next node is its leftmost node.
		c_Node8 t_node=this.m_right;
		if(t_node!=null){
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		// If there is no right subtree, climb while coming up from a right child. For example,
		// with 2 as the root and 1 and 3 as its children, the climb from 1 stops at 2, and from 3
		// it passes the root and returns null.
		c_Node8 t_parent=this.m_parent;
		c_Node8 t_child=this;
		while(t_parent!=null && t_child==t_parent.m_right){
			t_child=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final String p_Key(){
		return this.m_key;
	}
	public final Object p_Value(){
		return this.m_value;
	}
	/**
	 * Replaces only the value; the key and the tree links stay as they are, so the node keeps its
	 * place.
	 */
	public final void p_SetValue(Object t_value){
		this.m_value=t_value;
	}
}
