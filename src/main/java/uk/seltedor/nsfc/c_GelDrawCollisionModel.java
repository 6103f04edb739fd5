/*
 * A static-model draw that queues nothing unless m_shouldDraw is set, and otherwise renders
 * exactly as its parent class does. The flag is copied to each instance, and shelving clears it,
 * so a reused pooled object starts hidden until the flag is set again.
 */
package uk.seltedor.nsfc;

/**
 * A static model used for collisions; it is drawn, as c_GelDrawStaticModel, only when
 * m_shouldDraw (it was given a texture).
 */
class c_GelDrawCollisionModel extends c_GelDrawStaticModel
{
	boolean m_shouldDraw=false;
	static c_GelDrawCollisionModel m__inst_pool;
	public final c_GelDrawCollisionModel m_GelDrawCollisionModel_new(){
		super.m_GelDrawStaticModel_new();
		return this;
	}
	public static c_GelDrawCollisionModel m__Inst_CreatePool(){
		return (new c_GelDrawCollisionModel().m_GelDrawCollisionModel_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDrawCollisionModel().m_GelDrawCollisionModel_new());
	}
	public static c_GelDrawCollisionModel m__Inst_Allocate(){
		c_GelDrawCollisionModel t_pool=m__inst_pool;
		// With no spare pooled object, a fresh one is built through the factory; otherwise the
		// next pooled object has its flags zeroed and is unlinked for reuse.
		if(t_pool.p_Alone()){
			return (c_GelDrawCollisionModel)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDrawCollisionModel)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		if(!m_shouldDraw){
			return 0;
		}
		return super.p_Render();
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_GelDrawCollisionModel)m_instance).m_shouldDraw=m_shouldDraw;
		return 0;
	}
	public int p_Shelve(){
		m_shouldDraw=false;
		super.p_Shelve();
		return 0;
	}
}
