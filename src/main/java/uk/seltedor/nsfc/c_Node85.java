/*
 * Tree node keyed by a String with a c_StaffIAPCache value, child, parent and color links, able to
 * step to the next node in key order.
 */
package uk.seltedor.nsfc;

class c_Node85 {
    String m_key = "";
    c_Node85 m_right = null;
    c_Node85 m_left = null;
    c_StaffIAPCache m_value = null;
    c_Node85 m_parent = null;
    int m_color = 0;

    public final c_Node85 m_Node_new(String t_key, c_StaffIAPCache t_value, int t_color, c_Node85 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_Node85 m_Node_new2() {
        return this;
    }
	// In-order successor in the tree
	public final c_Node85 p_NextNode(){
		// With a right subtree, the successor is the leftmost node of that subtree.
		c_Node85 t_node=this.m_right;
		if(t_node!=null){
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		// Otherwise climb while arriving from a right child; the first ancestor reached from its
		// left side is the successor, or null when this node holds the largest key.
		c_Node85 t_parent=this.m_parent;
		c_Node85 t_child=this;
		while(t_parent!=null && t_child==t_parent.m_right){
			t_child=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
