/*
 * Walks c_Node34 nodes from a start node via p_NextNode, yielding each node's int key.
 */
package uk.seltedor.nsfc;

class c_KeyEnumerator12{
	c_Node34 m_node=null;
	public c_KeyEnumerator12(){
	}
	public final c_KeyEnumerator12 m_KeyEnumerator_new(c_Node34 t_node){
		this.m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return this.m_node!=null;
	}
	public final int p_NextObject(){
		c_Node34 t_t=this.m_node;
		// Call only while p_HasNext is true; the node advances before its key is returned.
		this.m_node=this.m_node.p_NextNode();
		return t_t.m_key;
	}
}
