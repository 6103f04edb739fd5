/*
 * List of c_TrophyLog values around a sentinel head supporting clear, append, first-node access
 * and iteration through c_Enumerator15.
 */
package uk.seltedor.nsfc;

class c_List32{
	c_HeadNode32 m__head=(new c_HeadNode32()).m_HeadNode_new();
	public c_List32(){
	}
	public final c_List32 m_List_new(){
		return this;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node61 p_AddLast53(c_TrophyLog t_data){
		// Tail insert: the current last node becomes the new node's predecessor.
		return (new c_Node61()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node61 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator15 p_ObjectEnumerator(){
		return (new c_Enumerator15()).m_Enumerator_new(this);
	}
}
