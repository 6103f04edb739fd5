/*
 * After m_MapKeys_new stores a c_Map7, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator5 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys5{
	c_Map7 m_map=null;
	public c_MapKeys5(){
	}
	public final c_MapKeys5 m_MapKeys_new(c_Map7 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator5 p_ObjectEnumerator(){
		return (new c_KeyEnumerator5()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
