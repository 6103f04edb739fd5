/*
 * After m_MapKeys_new stores a c_Map14, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator9 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys9{
	c_Map14 m_map=null;
	public c_MapKeys9(){
	}
	public final c_MapKeys9 m_MapKeys_new(c_Map14 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator9 p_ObjectEnumerator(){
		return (new c_KeyEnumerator9()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
