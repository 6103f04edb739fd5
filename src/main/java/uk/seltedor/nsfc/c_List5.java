package uk.seltedor.nsfc;

class c_List5{
	c_HeadNode13 m__head=(new c_HeadNode13()).m_HeadNode_new();
	public c_List5(){
	}
	public final c_List5 m_List_new(){
		return this;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node32 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_Gel p_First(){
		return this.m__head.m__succ.m__data;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_Gel p_Last(){
		return this.m__head.m__pred.m__data;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node32 p_AddLast6(c_Gel t_data){
		return (new c_Node32()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node32 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator6 p_ObjectEnumerator(){
		return (new c_Enumerator6()).m_Enumerator_new(this);
	}
}
