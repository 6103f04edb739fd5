/*
 * After m_MapKeys_new stores a c_Map33, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator10 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys10{
	c_Map33 m_map=null;
	public c_MapKeys10(){
	}
	public final c_MapKeys10 m_MapKeys_new(c_Map33 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator10 p_ObjectEnumerator(){
		return (new c_KeyEnumerator10()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
