package uk.seltedor.nsfc;

class c_List31{
	c_HeadNode31 m__head=(new c_HeadNode31()).m_HeadNode_new();
	public c_List31(){
	}
	public final int p_Count(){
		int t_n=0;
		c_Node60 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_Pet p_First(){
		return this.m__head.m__succ.m__data;
	}
}
