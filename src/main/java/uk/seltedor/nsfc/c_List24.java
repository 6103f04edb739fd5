/*
 * List around a sentinel head that can be tested for emptiness, cleared and asked for its first
 * c_Node52, which is null when the list is empty.
 */
package uk.seltedor.nsfc;

class c_List24{
	c_HeadNode24 m__head=(new c_HeadNode24()).m_HeadNode_new();
	public c_List24(){
	}
	public final c_List24 m_List_new(){
		return this;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node52 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
