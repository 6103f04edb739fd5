/*
 * After m_MapValues_new stores a c_Map38, each p_ObjectEnumerator call starts a fresh
 * c_ValueEnumerator2 at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapValues2{
	c_Map38 m_map=null;
	public c_MapValues2(){
	}
	public final c_MapValues2 m_MapValues_new(c_Map38 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator2 p_ObjectEnumerator(){
		return (new c_ValueEnumerator2()).m_ValueEnumerator_new(this.m_map.p_FirstNode());
	}
}
