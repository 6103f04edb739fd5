/*
 * After m_MapKeys_new stores a c_Map3, each p_ObjectEnumerator call starts a fresh
 * c_KeyEnumerator2 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapKeys2{
	c_Map3 m_map=null;
	public c_MapKeys2(){
	}
	public final c_MapKeys2 m_MapKeys_new(c_Map3 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator2 p_ObjectEnumerator(){
		return (new c_KeyEnumerator2()).m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
