/*
 * After m_MapKeys_new stores a c_Map15, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator7 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys7{
	c_Map15 m_map=null;
	public c_MapKeys7(){
	}
	public final c_MapKeys7 m_MapKeys_new(c_Map15 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator7 p_ObjectEnumerator(){
		return (new c_KeyEnumerator7()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
