/*
 * After m_MapKeys_new stores a c_Map6, each p_ObjectEnumerator call starts a fresh c_KeyEnumerator
 * at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys{
	c_Map6 m_map=null;
	public c_MapKeys(){
	}
	public final c_MapKeys m_MapKeys_new(c_Map6 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		return (new c_KeyEnumerator()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
