/*
 * Tree node pairing a BaseTween key with an Object value and a colour, linked to both children and
 * its parent; the parent link lets p_NextNode step through the nodes in order without a stack.
 */
package uk.seltedor.nsfc;

class c_Node4{
	BaseTween m_key=null;
	c_Node4 m_right=null;
	c_Node4 m_left=null;
	Object m_value=null;
	int m_color=0;
	c_Node4 m_parent=null;
	public c_Node4(){
	}
	/**
	 * Sets key, value, colour and parent; the child links stay null.
	 */
	public final c_Node4 m_Node_new(BaseTween t_key,Object t_value,int t_color,c_Node4 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node4 m_Node_new2(){
		return this;
	}
	// In-order successor in the tree
	public final c_Node4 p_NextNode(){
		// If there is a right subtree, the next node is its leftmost node.
		c_Node4 t_node=this.m_right;
		if(t_node!=null){
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		// If there is no right subtree, climb while coming up from a right child. The first parent
		// reached from its left is next; null means this node was the last.
		c_Node4 t_parent=this.m_parent;
		c_Node4 t_child=this;
		while(t_parent!=null && t_child==t_parent.m_right){
			t_child=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
