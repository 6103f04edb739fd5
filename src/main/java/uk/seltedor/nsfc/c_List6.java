package uk.seltedor.nsfc;

class c_List6{
	c_HeadNode5 m__head=(new c_HeadNode5()).m_HeadNode_new();
	public c_List6(){
	}
	public final c_List6 m_List_new(){
		return this;
	}
	public final c_Node16 p_AddFirst2(GScreen t_data){
		return (new c_Node16()).m_Node_new(this.m__head.m__succ,this.m__head,t_data);
	}
	public final c_Enumerator4 p_ObjectEnumerator(){
		return (new c_Enumerator4()).m_Enumerator_new(this);
	}
}
