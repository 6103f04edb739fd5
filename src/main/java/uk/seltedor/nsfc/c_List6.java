/*
 * Keeps c_GScreen values in a ring of nodes closed by the sentinel m__head. Values can be added at
 * either end and removed by identity.
 */
package uk.seltedor.nsfc;

class c_List6{
	c_HeadNode5 m__head=(new c_HeadNode5()).m_HeadNode_new();
	public c_List6(){
	}
	public final c_List6 m_List_new(){
		return this;
	}
	/**
	 * Reference identity decides matches in RemoveEach, so only that very object is removed.
	 */
	public boolean p_Equals(c_GScreen t_lhs,c_GScreen t_rhs){
		return t_lhs==t_rhs;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node16 p_AddLast7(c_GScreen t_data){
		return (new c_Node16()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	/**
	 * The new node gets the old first node as successor and the head as predecessor, so it lands
	 * at the front.
	 */
	public final c_Node16 p_AddFirst2(c_GScreen t_data){
		return (new c_Node16()).m_Node_new(this.m__head.m__succ,this.m__head,t_data);
	}
	/**
	 * Removes every node whose value equals t_value.
	 */
	public final void p_Remove4(c_GScreen t_value){
		this.p_RemoveEach(t_value);
	}
	public final void p_RemoveEach(c_GScreen t_value){
		c_Node16 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			// The successor is saved before Remove3, so the walk can go on after the current node
			// leaves the ring.
			c_Node16 t_succ=t_node.m__succ;
			if(this.p_Equals(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
	}
	public final c_Node16 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator4 p_ObjectEnumerator(){
		return (new c_Enumerator4()).m_Enumerator_new(this);
	}
}
