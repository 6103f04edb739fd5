/*
 * List of c_TFixture values around a sentinel head supporting an emptiness test, clear, append and
 * iteration through c_Enumerator17.
 */
package uk.seltedor.nsfc;

class c_List33{
	c_HeadNode33 m__head=(new c_HeadNode33()).m_HeadNode_new();
	public c_List33(){
	}
	public final c_List33 m_List_new(){
		return this;
	}
	public final boolean p_IsEmpty(){
		// True only when the head links to itself.
		return this.m__head.m__succ==this.m__head;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node62 p_AddLast22(c_TFixture t_data){
		return (new c_Node62()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator17 p_ObjectEnumerator(){
		return (new c_Enumerator17()).m_Enumerator_new(this);
	}
}
