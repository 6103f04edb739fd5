/*
 * After m_MapKeys_new stores a c_Map4, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator3 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys3{
	c_Map4 m_map=null;
	public c_MapKeys3(){
	}
	public final c_MapKeys3 m_MapKeys_new(c_Map4 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator3 p_ObjectEnumerator(){
		return (new c_KeyEnumerator3()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
