/*
 * Holds one spring between two net nodes, given by index, with its rest length stored squared and
 * four stretch and shrink resistances.
 */
package uk.seltedor.nsfc;

class c_NetLink extends Object{
	int m_e1=0;
	int m_e2=0;
	float m_naturalLengthSquared=0.0f;
	float m_stretchResistStrong=0.0f;
	float m_stretchResistWeak=0.0f;
	float m_shrinkResistStrong=0.0f;
	float m_shrinkResistWeak=0.0f;
	public c_NetLink()
	{
	}
	public final c_NetLink m_NetLink_new(int t_n1,int t_n2,float t_l){
		m_e1=t_n1;
		m_e2=t_n2;
		m_naturalLengthSquared=t_l*t_l;
		// Each resistance is the tunable net-physics constant divided by the rest length, so a
		// link twice as long gets half the resistance; t_l must be nonzero.
		m_stretchResistStrong=bb_netphysics.g_tInt_NetPhysics_StretchStrong.p_Output()/t_l;
		m_stretchResistWeak=bb_netphysics.g_tInt_NetPhysics_StretchWeak.p_Output()/t_l;
		m_shrinkResistStrong=bb_netphysics.g_tInt_NetPhysics_ShrinkStrong.p_Output()/t_l;
		m_shrinkResistWeak=bb_netphysics.g_tInt_NetPhysics_ShrinkWeak.p_Output()/t_l;
		return this;
	}
	public final c_NetLink m_NetLink_new2(){
		return this;
	}

	/**
	 * Copies every field into a new link; its node indices still point at the same positions in
	 * the node array.
	 */
	public final c_NetLink p_Clone(){
		c_NetLink nl=(new c_NetLink().m_NetLink_new2());
		nl.m_e1=m_e1;
		nl.m_e2=m_e2;
		nl.m_naturalLengthSquared=m_naturalLengthSquared;
		nl.m_stretchResistStrong=m_stretchResistStrong;
		nl.m_stretchResistWeak=m_stretchResistWeak;
		nl.m_shrinkResistStrong=m_shrinkResistStrong;
		nl.m_shrinkResistWeak=m_shrinkResistWeak;
		return nl;
	}
}
