/*
 * After m_MapKeys_new stores a c_Map10, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator8 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys8{
	c_Map10 m_map=null;
	public c_MapKeys8(){
	}
	public final c_MapKeys8 m_MapKeys_new(c_Map10 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator8 p_ObjectEnumerator(){
		return (new c_KeyEnumerator8()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
