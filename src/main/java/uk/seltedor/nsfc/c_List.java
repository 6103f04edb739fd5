/*
 * Doubly linked list shell that holds only a c_HeadNode created with each list.
 */
package uk.seltedor.nsfc;

class c_List{
	c_HeadNode m__head=(new c_HeadNode()).m_HeadNode_new();
	public c_List(){
	}
}
