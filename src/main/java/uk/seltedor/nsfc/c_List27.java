/*
 * List of c_Action values around a sentinel head; actions are appended at the tail and the first
 * node is exposed, or null when the list is empty.
 */
package uk.seltedor.nsfc;

class c_List27{
	c_HeadNode27 m__head=(new c_HeadNode27()).m_HeadNode_new();
	public c_List27(){
	}
	public final c_List27 m_List_new(){
		return this;
	}
	public final c_Node56 p_AddLast44(c_Action t_data){
		return (new c_Node56()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node56 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
