/*
 * Shows the cell that c_GelDrawCached fills with its children as a billboard at depth m_z, not as
 * a flat image. The depth is copied to instances when imprinting and reset to zero on shelving.
 */
package uk.seltedor.nsfc;

/**
 * A c_GelDrawCached whose cell is shown as a billboard in the 3D scene at depth m_z.
 */
class c_GelBillboardCached extends c_GelDrawCached
{
	float m_z=0.0f;
	static c_GelBillboardCached m__inst_pool;
	public final c_GelBillboardCached m_GelBillboardCached_new(){
		super.m_GelDrawCached_new();
		return this;
	}
	public static c_GelBillboardCached m__Inst_CreatePool(){
		return (new c_GelBillboardCached().m_GelBillboardCached_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelBillboardCached().m_GelBillboardCached_new());
	}
	/**
	 * Reuses the pooled object after the pool head, clearing its flags, and builds a new one only
	 * when the pool is alone.
	 */
	public static c_GelBillboardCached m__Inst_Allocate(){
		c_GelBillboardCached t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelBillboardCached)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelBillboardCached)t_pool.m_nxt.p_Remove3();
	}
	public float p_GetZ(){
		return m_z;
	}
	public int p_SetZ(float t_z){
		m_z=t_z;
		return 0;
	}
	/**
	 * Replaces the parent's image queueing, so the cell chosen in p_PostDraw goes through the
	 * billboard path with this gel's baked transform, size, handle and blend.
	 */
	public int p_QueueCell(){
		c_GelBillboard.m_QueueBillboard(this,m_source,m_z);
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_GelBillboardCached)m_instance).m_z=m_z;
		return 0;
	}
	public int p_Shelve(){
		m_z=0.0f;
		super.p_Shelve();
		return 0;
	}
}
