/*
 * List of SoundEntry values around a sentinel head with count, clear, append and first-node
 * access.
 */
package uk.seltedor.nsfc;

class c_List3{
	c_HeadNode3 m__head=(new c_HeadNode3()).m_HeadNode_new();
	public c_List3(){
	}
	public final c_List3 m_List_new(){
		return this;
	}
	public final int p_Count(){
		// The walk ends on returning to the head, which is not counted.
		int t_n=0;
		c_Node10 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final void p_Clear(){
		// Clearing is constant time, since only the head's two links change.
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node10 p_AddLast(SoundEntry t_data){
		return (new c_Node10()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node10 p_FirstNode(){
		// Null means the list is empty.
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
