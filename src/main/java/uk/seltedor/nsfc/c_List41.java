/*
 * Ring of nodes around the sentinel m__head. FirstNode gives null when the list is empty.
 */
package uk.seltedor.nsfc;

class c_List41{
	c_HeadNode41 m__head=(new c_HeadNode41()).m_HeadNode_new();
	public c_List41(){
	}
	public final c_Node77 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
