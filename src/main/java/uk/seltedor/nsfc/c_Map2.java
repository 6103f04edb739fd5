/*
 * Stores String keys with Screen values in a red-black tree ordered by the subclass's p_Compare.
 * p_Set2 walks down from m_root to an empty slot, links a red node there and calls p_InsertFixup,
 * which recolours and uses the two rotations to rebalance. p_Get looks up through p_FindNode, and
 * p_FirstNode gives the lowest key as the start of an in-order walk. Each node has a parent link,
 * and the rotations keep it in step with the child links.
 */
package uk.seltedor.nsfc;

abstract class c_Map2{
	/**
	 * Null while the map is empty; a rotation replaces it whenever it lifts a node above the old
	 * root.
	 */
	c_Node5 m_root=null;
	public c_Map2(){
	}
	/**
	 * Does no work and returns the same instance, so a call can be chained onto the constructor.
	 */
	public final c_Map2 m_Map_new(){
		return this;
	}
	/**
	 * A positive result sends a search right, a negative one sends it left, and zero means the
	 * same key; an inconsistent order would make stored keys unreachable.
	 */
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * Goes down one level per comparison, so the cost is the tree height; when the walk runs off a
	 * leaf, t_node is null and that is returned.
	 */
	public final c_Node5 p_FindNode(String t_key){
		c_Node5 t_node=this.m_root;
		while(t_node!=null){
			int t_cmp=this.p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		return t_node;
	}
	/**
	 * The right child must not be null. That child takes t_node's place under the parent, or as
	 * m_root. t_node becomes its left child, and the child's old left subtree becomes t_node's
	 * right subtree, so key order is kept.
	 */
	public final void p_RotateLeft(c_Node5 t_node){
		c_Node5 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			this.m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
	}
	/**
	 * Mirror of p_RotateLeft; here the left child must not be null.
	 */
	public final void p_RotateRight(c_Node5 t_node){
		c_Node5 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			this.m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
	}
	/**
	 * Restores the red-black rules after t_node (red) was linked in: colour is -1 for red and 1
	 * for black, and the root ends black.
	 */
	public final void p_InsertFixup(c_Node5 t_node){
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node5 t_uncle=t_node.m_parent.m_parent.m_right;
				// Red uncle: parent and uncle turn black and the grandparent red, then the check
				// repeats two levels up.
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						this.p_RotateLeft(t_node);
					}
					// Example with an ascending order, inserting "c", "b", "a": "a" is the outer
					// left grandchild and its uncle is null. "b" turns black, "c" turns red, and
					// rotating right at "c" makes "b" the root.
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					this.p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node5 t_uncle=t_node.m_parent.m_parent.m_left;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						this.p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					this.p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		this.m_root.m_color=1;
	}
	/**
	 * Adds the pair, or replaces the value when the key is there already; true when a node was added.
	 */
	public boolean p_Set2(String t_key,Screen t_value){
		c_Node5 t_node=this.m_root;
		c_Node5 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=this.p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					// An existing key only gets a new value; the shape and colours stay the same
					// and no fixup runs.
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		t_node=(new c_Node5()).m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			this.p_InsertFixup(t_node);
		}else{
			// The first node becomes a black root directly; with no parent there is nothing to
			// fix.
			t_node.m_color=1;
			this.m_root=t_node;
		}
		return true;
	}
	/**
	 * The value stored under t_key, or null when there is none.
	 */
	public final Screen p_Get(String t_key){
		// A key stored with a null value gives the same answer as a missing key.
		c_Node5 t_node=this.p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * The node with the lowest key, or null when the map is empty.
	 */
	public final c_Node5 p_FirstNode(){
		if(this.m_root==null){
			return null;
		}
		c_Node5 t_node=this.m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	/**
	 * Passes this map to a new c_MapKeys4 instance.
	 */
	public final c_MapKeys4 p_Keys(){
		return (new c_MapKeys4()).m_MapKeys_new(this);
	}
}
