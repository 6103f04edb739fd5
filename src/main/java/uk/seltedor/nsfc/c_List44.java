/*
 * Collects c_Person_Staff values in a ring around the sentinel m__head, appended at the tail and
 * read through a c_Enumerator25.
 */
package uk.seltedor.nsfc;

class c_List44{
	c_HeadNode44 m__head=(new c_HeadNode44()).m_HeadNode_new();
	public c_List44(){
	}
	public final c_List44 m_List_new(){
		return this;
	}
	public final c_Node89 p_AddLast54(c_Person_Staff t_data){
		return (new c_Node89()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator25 p_ObjectEnumerator(){
		return (new c_Enumerator25()).m_Enumerator_new(this);
	}
}
