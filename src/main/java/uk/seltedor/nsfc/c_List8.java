/*
 * Keeps String values in a ring closed by the sentinel m__head. Values can be added at either end
 * and removed by value, and Absorb splices another list on at the end. Matches use Equals5 on
 * contents.
 */
package uk.seltedor.nsfc;

class c_List8{
	c_HeadNode7 m__head=(new c_HeadNode7()).m_HeadNode_new();
	public c_List8(){
	}
	public final c_List8 m_List_new(){
		return this;
	}
	/**
	 * Appends the array's strings in index order, so {"a","b"} adds a and then b, after any nodes
	 * already present.
	 */
	public final c_List8 m_List_new2(String[] t_data){
		String[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			String t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast9(t_t);
		}
		return this;
	}
	/**
	 * Compares contents through compareTo, so distinct String objects with the same characters
	 * match. A null stored value or a null argument throws NullPointerException.
	 */
	public boolean p_Equals5(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs)==0;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node18 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final boolean p_Contains(String t_value){
		c_Node18 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			if(this.p_Equals5(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node18 p_AddLast9(String t_data){
		return (new c_Node18()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node18 p_AddFirst3(String t_data){
		return (new c_Node18()).m_Node_new(this.m__head.m__succ,this.m__head,t_data);
	}
	/**
	 * Needs a non-empty list, because with none m__succ is the head itself. The data is read
	 * before Remove3 unlinks the node.
	 */
	public final String p_RemoveFirst2(){
		String t_data=this.m__head.m__succ.m__data;
		this.m__head.m__succ.p_Remove3();
		return t_data;
	}
	/**
	 * Removes every node whose value equals t_value.
	 */
	public final void p_Remove2(String t_value){
		this.p_RemoveEach(t_value);
	}
	/**
	 * Removes the first node whose value equals t_value; later equal nodes stay.
	 */
	public final void p_RemoveFirst3(String t_value){
		c_Node18 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			if(this.p_Equals5(t_node.m__data,t_value)){
				t_node.p_Remove3();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
	public final void p_RemoveEach(String t_value){
		c_Node18 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			// The successor is saved before Remove3, so the walk goes on past a removed node.
			c_Node18 t_succ=t_node.m__succ;
			if(this.p_Equals5(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
	}
	public final c_Node18 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator16 p_ObjectEnumerator(){
		return (new c_Enumerator16()).m_Enumerator_new(this);
	}
	/**
	 * Moves every node of t_list, in order, to the end of this list and leaves t_list empty.
	 */
	public final void p_Absorb(c_List8 t_list){
		// Without this check, absorbing this list into itself would run the splice and then reset
		// the head, leaving it empty. An empty source has nothing to move.
		if(t_list==this || t_list.m__head.m__succ==t_list.m__head){
			return;
		}
		// Example: this holds a,b and t_list holds c,d. Then c's pred becomes b, b's succ becomes
		// c, d's succ becomes this head and the head's pred becomes d, giving a,b,c,d.
		c_Node18 t_first=t_list.m__head.m__succ;
		c_Node18 t_last=t_list.m__head.m__pred;
		t_first.m__pred=this.m__head.m__pred;
		this.m__head.m__pred.m__succ=t_first;
		t_last.m__succ=this.m__head;
		this.m__head.m__pred=t_last;
		// t_list's head is reset only after its first and last nodes were read, since those nodes
		// now belong to this list.
		t_list.m__head.m__succ=t_list.m__head;
		t_list.m__head.m__pred=t_list.m__head;
	}
}
