/*
 * After m_MapKeys_new stores a c_Map9, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator6 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys6{
	c_Map9 m_map=null;
	public c_MapKeys6(){
	}
	public final c_MapKeys6 m_MapKeys_new(c_Map9 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator6 p_ObjectEnumerator(){
		return (new c_KeyEnumerator6()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
