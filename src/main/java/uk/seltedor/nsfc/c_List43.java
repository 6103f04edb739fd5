/*
 * Keeps c_Sponsor values in a ring closed by the sentinel m__head. Clear empties it, and
 * ObjectEnumerator hands the list to a c_Enumerator27.
 */
package uk.seltedor.nsfc;

class c_List43{
	c_HeadNode43 m__head=(new c_HeadNode43()).m_HeadNode_new();
	public c_List43(){
	}
	public final c_List43 m_List_new(){
		return this;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node86 p_AddLast65(c_Sponsor t_data){
		return (new c_Node86()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator27 p_ObjectEnumerator(){
		return (new c_Enumerator27()).m_Enumerator_new(this);
	}
}
