/*
 * After m_MapKeys_new stores a c_Map21, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator12 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys12{
	c_Map21 m_map=null;
	public c_MapKeys12(){
	}
	public final c_MapKeys12 m_MapKeys_new(c_Map21 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator12 p_ObjectEnumerator(){
		return (new c_KeyEnumerator12()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
