/*
 * Keeps c_TColumn values in a ring closed by the sentinel m__head, with tail appends and
 * enumeration.
 */
package uk.seltedor.nsfc;

class c_List45{
	c_HeadNode45 m__head=(new c_HeadNode45()).m_HeadNode_new();
	public c_List45(){
	}
	public final c_List45 m_List_new(){
		return this;
	}
	/**
	 * Walks the whole ring on each call, so the cost grows with the length. An empty list returns
	 * 0 at once.
	 */
	public final int p_Count(){
		int t_n=0;
		c_Node91 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Node91 p_AddLast66(c_TColumn t_data){
		return (new c_Node91()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator28 p_ObjectEnumerator(){
		return (new c_Enumerator28()).m_Enumerator_new(this);
	}
}
