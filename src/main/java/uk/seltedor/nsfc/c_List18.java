/*
 * List around a sentinel head that can be cleared, asked for its first c_Node44 or iterated
 * through c_Enumerator23.
 */
package uk.seltedor.nsfc;

class c_List18{
	c_HeadNode18 m__head=(new c_HeadNode18()).m_HeadNode_new();
	public c_List18(){
	}
	public final c_List18 m_List_new(){
		return this;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node44 p_FirstNode(){
		// Null, rather than the head, signals an empty list.
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator23 p_ObjectEnumerator(){
		return (new c_Enumerator23()).m_Enumerator_new(this);
	}
}
