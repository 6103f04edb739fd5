/*
 * Holds String values under String keys in a red-black tree ordered by the subclass's p_Compare,
 * with counting, insertion, removal and an ordered enumerator. p_Set19 and p_Add search from
 * m_root and call p_InsertFixup after linking a red leaf. p_Remove2 locates a node for
 * p_RemoveNode, which unlinks one node and calls p_DeleteFixup after a black node leaves.
 * p_ObjectEnumerator begins at p_FirstNode.
 */
package uk.seltedor.nsfc;

abstract class c_Map8{
	c_Node11 m_root=null;
	public c_Map8(){
	}
	public final c_Map8 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * Only m_root is dropped; nodes held elsewhere keep their links.
	 */
	public final void p_Clear(){
		this.m_root=null;
	}
	/**
	 * An empty map returns 0 without calling into any node; otherwise the root's p_Count gets 0 to
	 * start from.
	 */
	public final int p_Count(){
		if(this.m_root!=null){
			return this.m_root.p_Count(0);
		}
		return 0;
	}
	/**
	 * Right on a positive compare, left on a negative one; no match ends on null.
	 */
	public final c_Node11 p_FindNode(String t_key){
		c_Node11 t_node=this.m_root;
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
	public final boolean p_Contains(String t_key){
		return this.p_FindNode(t_key)!=null;
	}
	/**
	 * Keeps in-order order while the right child rises; m_root is updated when t_node had no
	 * parent. A right child is required.
	 */
	public final void p_RotateLeft(c_Node11 t_node){
		c_Node11 t_child=t_node.m_right;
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
	 * Mirror of p_RotateLeft; a left child is required.
	 */
	public final void p_RotateRight(c_Node11 t_node){
		c_Node11 t_child=t_node.m_left;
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
	public final void p_InsertFixup(c_Node11 t_node){
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node11 t_uncle=t_node.m_parent.m_parent.m_right;
				// Red uncle: parent and uncle turn black and the grandparent red, and the loop
				// repeats from the grandparent.
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// Inner child: rotating at the parent turns it into the outer case, which one
					// rotation at the grandparent then fixes.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						this.p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					this.p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node11 t_uncle=t_node.m_parent.m_parent.m_left;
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
		// Recolouring can leave the root red, and the root must end black.
		this.m_root.m_color=1;
	}
	/**
	 * Adds the pair, or replaces the value when the key is there already; true when a node was added.
	 */
	public final boolean p_Set19(String t_key,String t_value){
		c_Node11 t_node=this.m_root;
		c_Node11 t_parent=null;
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
					// Equal key: value overwritten and false returned, since no node was added.
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		// Red (-1) new leaf so that black heights do not change.
		t_node=(new c_Node11()).m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			// t_cmp cannot be 0 after the walk, so its sign selects the child link.
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			this.p_InsertFixup(t_node);
		}else{
			t_node.m_color=1;
			this.m_root=t_node;
		}
		return true;
	}
	/**
	 * Adds the pair only when the key is not there yet; false leaves the map unchanged.
	 */
	public final boolean p_Add(String t_key,String t_value){
		c_Node11 t_node=this.m_root;
		c_Node11 t_parent=null;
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
					// An existing key is left with its old value.
					return false;
				}
			}
		}
		t_node=(new c_Node11()).m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			this.p_InsertFixup(t_node);
		}else{
			t_node.m_color=1;
			this.m_root=t_node;
		}
		return true;
	}
	/**
	 * The value stored under t_key, or "" when there is none.
	 */
	public final String p_Get(String t_key){
		c_Node11 t_node=this.p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return "";
	}
	/**
	 * Restores the red-black rules after a black node was taken out above t_node, which may be null;
	 * t_parent is its parent.
	 */
	public final void p_DeleteFixup(c_Node11 t_node,c_Node11 t_parent){
		// The loop runs while t_node stands for a black node or null carrying an extra black; a
		// red node or the root stops it.
		while(t_node!=this.m_root && (t_node==null || t_node.m_color==1)){
			// t_parent is passed in because t_node may be null; with a null t_node the side is
			// read from which link of t_parent is null.
			if(t_node==t_parent.m_left){
				c_Node11 t_sib=t_parent.m_right;
				// Red sibling: a rotation at the parent leaves t_node with a black sibling for the
				// cases below.
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					this.p_RotateLeft(t_parent);
					t_sib=t_parent.m_right;
				}
				// Both nephews black: the sibling turns red and the extra black moves up to the
				// parent.
				if((t_sib.m_left==null || t_sib.m_left.m_color==1) && (t_sib.m_right==null || t_sib.m_right.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					// Far nephew black, near nephew red: rotating at the sibling moves the red
					// nephew into the sibling's place.
					if(t_sib.m_right==null || t_sib.m_right.m_color==1){
						t_sib.m_left.m_color=1;
						t_sib.m_color=-1;
						this.p_RotateRight(t_sib);
						t_sib=t_parent.m_right;
					}
					// The sibling takes the parent's colour while parent and far nephew turn
					// black, so the rotation evens the black heights.
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_right.m_color=1;
					this.p_RotateLeft(t_parent);
					// Jumping to the root ends the loop.
					t_node=this.m_root;
				}
			}else{
				// Mirror of the left branch.
				c_Node11 t_sib=t_parent.m_left;
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					this.p_RotateRight(t_parent);
					t_sib=t_parent.m_left;
				}
				if((t_sib.m_right==null || t_sib.m_right.m_color==1) && (t_sib.m_left==null || t_sib.m_left.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib.m_left==null || t_sib.m_left.m_color==1){
						t_sib.m_right.m_color=1;
						t_sib.m_color=-1;
						this.p_RotateLeft(t_sib);
						t_sib=t_parent.m_left;
					}
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_left.m_color=1;
					this.p_RotateRight(t_parent);
					t_node=this.m_root;
				}
			}
		}
		// A red node left at the end turns black; null stays as it is.
		if(t_node!=null){
			t_node.m_color=1;
		}
	}
	/**
	 * Unlinks t_node. A node with two children takes over the key and value of its successor,
	 * and the successor is unlinked instead.
	 */
	public final void p_RemoveNode(c_Node11 t_node){
		// Two children: the node from p_NextNode is spliced out and its pair copied into t_node.
		c_Node11 t_splice=t_node;
		if(t_node.m_left!=null && t_node.m_right!=null){
			t_splice=t_node.p_NextNode();
		}
		// t_splice has at most one child; t_child is that child or null.
		c_Node11 t_child=t_splice.m_left;
		if(t_child==null){
			t_child=t_splice.m_right;
		}
		c_Node11 t_parent=t_splice.m_parent;
		if(t_child!=null){
			t_child.m_parent=t_parent;
		}
		if(t_parent==null){
			this.m_root=t_child;
		}else{
			if(t_splice==t_parent.m_left){
				t_parent.m_left=t_child;
			}else{
				t_parent.m_right=t_child;
			}
		}
		// t_node keeps its place with the copied pair; the unlinked object is t_splice.
		if(t_splice!=t_node){
			t_node.m_key=t_splice.m_key;
			t_node.m_value=t_splice.m_value;
		}
		// Only taking out a black node changes black heights and needs the fixup.
		if(t_splice.m_color==1){
			this.p_DeleteFixup(t_child,t_parent);
		}
	}
	/**
	 * Takes out the pair stored under t_key: 1 when there was one, else 0.
	 */
	public final int p_Remove2(String t_key){
		// A missing key leaves the map unchanged and gives 0.
		c_Node11 t_node=this.p_FindNode(t_key);
		if(t_node==null){
			return 0;
		}
		this.p_RemoveNode(t_node);
		return 1;
	}
	/**
	 * The node with the lowest key, or null when the map is empty.
	 */
	public final c_Node11 p_FirstNode(){
		// The lowest key sits at the end of the left links from the root.
		if(this.m_root==null){
			return null;
		}
		c_Node11 t_node=this.m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	/**
	 * The enumerator starts at the lowest key; an empty map hands it null.
	 */
	public final c_NodeEnumerator2 p_ObjectEnumerator(){
		return (new c_NodeEnumerator2()).m_NodeEnumerator_new(this.p_FirstNode());
	}
}
