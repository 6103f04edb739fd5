/*
 * A net point with position, velocity, damping and inverse mass; the mass is stored inverted, so
 * 0.1 becomes 10.
 */
package uk.seltedor.nsfc;

class c_NetNode extends Object{
	c_Vec3 m_pos=(new c_Vec3().m_Vec3_new());
	float m_damping=0.0f;
	float m_invMass=0.0f;
	c_Vec3 m_vel=(new c_Vec3().m_Vec3_new());
	public c_NetNode()
	{
	}
	public final c_NetNode m_NetNode_new(float t_x,float t_y,float t_z,float t_damp,float t_mass){
		m_pos.p_Set30(t_x,t_y,t_z);
		m_damping=t_damp;
		m_invMass=1.0f/t_mass;
		return this;
	}
	public final c_NetNode m_NetNode_new2(){
		return this;
	}

	public final c_NetNode p_Clone(){
		c_NetNode n=(new c_NetNode().m_NetNode_new2());
		// Copies the values into the new node's own vectors, so the clone moves independently.
		n.m_pos.p_Set31(m_pos);
		n.m_vel.p_Set31(m_vel);
		n.m_damping=m_damping;
		n.m_invMass=m_invMass;
		return n;
	}
}
