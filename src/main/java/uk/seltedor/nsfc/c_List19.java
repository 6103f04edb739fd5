/*
 * List of c_TGadget values around a sentinel head offering count, emptiness check, clear, append
 * and iteration with c_Enumerator11.
 */
package uk.seltedor.nsfc;

class c_List19{
	c_HeadNode19 m__head=(new c_HeadNode19()).m_HeadNode_new();
	public c_List19(){
	}
	public final c_List19 m_List_new(){
		return this;
	}
	public final int p_Count(){
		// Counting walks the whole chain on every call.
		int t_n=0;
		c_Node45 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final boolean p_IsEmpty(){
		// Constant-time check: only an empty list has the head as its own successor.
		return this.m__head.m__succ==this.m__head;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node45 p_AddLast28(c_TGadget t_data){
		return (new c_Node45()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator11 p_ObjectEnumerator(){
		return (new c_Enumerator11()).m_Enumerator_new(this);
	}
}
