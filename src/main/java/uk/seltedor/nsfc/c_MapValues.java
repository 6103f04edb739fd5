/*
 * After m_MapValues_new stores a c_Map7, each p_ObjectEnumerator call starts a fresh
 * c_ValueEnumerator at the map's first node.
 */
package uk.seltedor.nsfc;

class c_MapValues{
	c_Map7 m_map=null;
	public c_MapValues(){
	}
	public final c_MapValues m_MapValues_new(c_Map7 t_map){
		this.m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator p_ObjectEnumerator(){
		return (new c_ValueEnumerator()).m_ValueEnumerator_new(this.m_map.p_FirstNode());
	}
}
