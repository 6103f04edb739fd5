/*
 * A ray made of a position vector and a direction vector, stored by reference rather than copied.
 */
package uk.seltedor.nsfc;

class c_Ray{
	c_Vec3 m_position;
	c_Vec3 m_direction;
	c_Ray(){
		m_position=null;
		m_direction=null;
	}
	public final c_Ray m_Ray_new(c_Vec3 t_a,c_Vec3 t_b){
		m_position=t_a;
		m_direction=t_b;
		return this;
	}
	public final c_Ray m_Ray_new2(){
		return this;
	}
}
