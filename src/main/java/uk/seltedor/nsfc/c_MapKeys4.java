/*
 * After m_MapKeys_new stores a c_Map2, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator4 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys4{
	c_Map2 m_map=null;
	public c_MapKeys4(){
	}
	public final c_MapKeys4 m_MapKeys_new(c_Map2 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator4 p_ObjectEnumerator(){
		return (new c_KeyEnumerator4()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
