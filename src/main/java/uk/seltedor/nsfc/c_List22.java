/*
 * List of c_TMyPoint values used from both ends: points can be added at the front or back, read at
 * either end and taken off the front, with an identity-based membership test. The sentinel head
 * closes the circle, so its successor is the first node and its predecessor the last.
 */
package uk.seltedor.nsfc;

class c_List22{
	c_HeadNode22 m__head=(new c_HeadNode22()).m_HeadNode_new();
	public c_List22(){
	}
	public final c_List22 m_List_new(){
		return this;
	}
	/**
	 * Reference equality: a point that looks equal but is a different object is not found.
	 */
	public boolean p_Equals(c_TMyPoint t_lhs,c_TMyPoint t_rhs){
		return t_lhs==t_rhs;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node49 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final boolean p_Contains12(c_TMyPoint t_value){
		c_Node49 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			if(this.p_Equals(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_TMyPoint p_First(){
		return this.m__head.m__succ.m__data;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_TMyPoint p_Last(){
		return this.m__head.m__pred.m__data;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node49 p_AddLast35(c_TMyPoint t_data){
		return (new c_Node49()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node49 p_AddFirst5(c_TMyPoint t_data){
		// The head's old successor and the head itself place the node at the front.
		return (new c_Node49()).m_Node_new(this.m__head.m__succ,this.m__head,t_data);
	}
	public final c_TMyPoint p_RemoveFirst2(){
		// The data is saved first so it can still be returned after the node is unlinked.
		c_TMyPoint t_data=this.m__head.m__succ.m__data;
		this.m__head.m__succ.p_Remove3();
		return t_data;
	}
	public final c_Node49 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
