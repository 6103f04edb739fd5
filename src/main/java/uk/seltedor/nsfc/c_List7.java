/*
 * Collects c_TweakCategory values at the tail of a ring closed by the sentinel m__head.
 */
package uk.seltedor.nsfc;

class c_List7{
	c_HeadNode6 m__head=(new c_HeadNode6()).m_HeadNode_new();
	public c_List7(){
	}
	public final c_List7 m_List_new(){
		return this;
	}
	public final c_Node17 p_AddLast8(c_TweakCategory t_data){
		return (new c_Node17()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
}
