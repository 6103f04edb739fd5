package uk.seltedor.nsfc;

class c_List4{
	c_HeadNode4 m__head=(new c_HeadNode4()).m_HeadNode_new();
	public c_List4(){
	}
	public final c_List4 m_List_new(){
		return this;
	}
	public final c_Node13 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
