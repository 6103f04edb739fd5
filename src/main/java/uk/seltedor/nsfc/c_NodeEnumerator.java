/*
 * Walks c_Node8 nodes from a start node: p_NextObject returns the current node and advances via
 * p_NextNode, and iteration ends once that yields null.
 */
package uk.seltedor.nsfc;

class c_NodeEnumerator {
	c_Node8 m_node=null;
	public final c_NodeEnumerator m_NodeEnumerator_new(c_Node8 t_node){
		m_node=t_node;
		return this;
	}
	public final c_NodeEnumerator m_NodeEnumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_Node8 p_NextObject(){
		c_Node8 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t;
	}
}
