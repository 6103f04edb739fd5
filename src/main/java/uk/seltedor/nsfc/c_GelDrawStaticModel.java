/*
 * Each draw queues one static-model packet carrying the model, its image as texture and the two
 * blend factors split out of m_blend. While m_model is null nothing is queued. The model reference
 * is copied to instances and cleared on shelving.
 */
package uk.seltedor.nsfc;

/**
 * Draws a static model with its image as texture, in the model transform in force where it is
 * drawn.
 */
class c_GelDrawStaticModel extends c_GelDraw
{
	c_StaticModel m_model=null;
	static c_GelDrawStaticModel m__inst_pool;
	public final c_GelDrawStaticModel m_GelDrawStaticModel_new(){
		super.m_GelDraw_new();
		return this;
	}
	public static c_GelDrawStaticModel m__Inst_CreatePool(){
		return (new c_GelDrawStaticModel().m_GelDrawStaticModel_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDrawStaticModel().m_GelDrawStaticModel_new());
	}
	public static c_GelDrawStaticModel m__Inst_Allocate(){
		c_GelDrawStaticModel t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelDrawStaticModel)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDrawStaticModel)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		if(m_model==null){
			return 0;
		}
		// The model's data is made available before a packet that refers to it is queued.
		m_model.p_EnsureDataAvailable();
		c_StaticModelPacket t_rp=c_ScratchPool20.m_Allocate();
		t_rp.m_model=m_model;
		t_rp.m_texture=m_source;
		if(m_source!=null){
			AtlasManager.ensureLoaded(m_source);
		}
		// m_blend packs two factors: the low 16 bits are the source and the bits above are the
		// destination, so 0x00030002 gives source 2 and destination 3.
		t_rp.m_srcblend=m_blend&65535;
		t_rp.m_destblend=m_blend>>16;
		c_GStrata.m_current.addRenderPacket(t_rp);
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_GelDrawStaticModel)m_instance).m_model=m_model;
		return 0;
	}
	public int p_Shelve(){
		m_model=null;
		super.p_Shelve();
		return 0;
	}
}
