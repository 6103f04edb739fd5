/*
 * Keeps a fixed pool of particle sprites; m_Cache fills every slot of m_particles up to
 * m_MAX_PARTICLES with a new one.
 */
package uk.seltedor.nsfc;

class c_Particle extends Sprite{
	public final c_Particle m_Particle_new(){
		super.init2();
		return this;
	}
	static int m_MAX_PARTICLES;
	static c_Particle[] m_particles;
	public static void m_Cache(){
		for(int t_i=0;t_i<=c_Particle.m_MAX_PARTICLES-1;t_i=t_i+1){
			c_Particle.m_particles[t_i]=new c_Particle().m_Particle_new();
		}
	}
}
