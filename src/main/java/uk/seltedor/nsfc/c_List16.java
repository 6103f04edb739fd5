package uk.seltedor.nsfc;

class c_List16{
	c_HeadNode16 m__head=(new c_HeadNode16()).m_HeadNode_new();
	public c_List16(){
	}
	public final c_List16 m_List_new(){
		return this;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node42 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_Person_Player p_First(){
		return this.m__head.m__succ.m__data;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_Person_Player p_Last(){
		return this.m__head.m__pred.m__data;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node42 p_AddLast19(c_Person_Player t_data){
		return (new c_Node42()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node42 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator8 p_ObjectEnumerator(){
		return (new c_Enumerator8()).m_Enumerator_new(this);
	}
	/**
	 * Moves every node of t_list, in order, to the end of this list and leaves t_list empty.
	 */
	public final void p_Absorb2(c_List16 t_list){
		if(t_list==this || t_list.m__head.m__succ==t_list.m__head){
			return;
		}
		c_Node42 t_first=t_list.m__head.m__succ;
		c_Node42 t_last=t_list.m__head.m__pred;
		t_first.m__pred=this.m__head.m__pred;
		this.m__head.m__pred.m__succ=t_first;
		t_last.m__succ=this.m__head;
		this.m__head.m__pred=t_last;
		t_list.m__head.m__succ=t_list.m__head;
		t_list.m__head.m__pred=t_list.m__head;
	}
	/**
	 * Puts the values in a random order; the nodes stay where they are.
	 */
	public final void p_Shuffle(){
		int t_n=this.p_Count();
		c_Node42[] t_nodes=new c_Node42[t_n];
		c_Node42 t_node=this.m__head.m__succ;
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			t_nodes[t_i]=t_node;
			t_node=t_node.m__succ;
		}
		for(int t_i=t_n-1;t_i>0;t_i=t_i-1){
			int t_j=bb_functions.g_Rand(0,t_i+1);
			c_Person_Player t_t=t_nodes[t_i].m__data;
			t_nodes[t_i].m__data=t_nodes[t_j].m__data;
			t_nodes[t_j].m__data=t_t;
		}
	}
}
