/*
 * Keeps c_Modifier values in a ring of nodes closed by the sentinel m__head. Contains3 scans from
 * the front and tests each value through Equals.
 */
package uk.seltedor.nsfc;

class c_List4{
	c_HeadNode4 m__head=(new c_HeadNode4()).m_HeadNode_new();
	public c_List4(){
	}
	public final c_List4 m_List_new(){
		return this;
	}
	/**
	 * Reference identity: two distinct objects with equal contents count as different, so
	 * Contains3 finds only the very same object.
	 */
	public boolean p_Equals(c_Modifier t_lhs,c_Modifier t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains3(c_Modifier t_value){
		c_Node13 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			if(this.p_Equals(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	public final c_Node13 p_AddLast4(c_Modifier t_data){
		return (new c_Node13()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node13 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
