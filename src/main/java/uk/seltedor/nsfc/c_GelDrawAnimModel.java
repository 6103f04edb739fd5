/*
 * When rendered, queues an animated-model packet carrying the buffer, the texture and the two
 * blend halves from m_blend. Without a buffer it queues nothing. Instances share the buffer and
 * texture by reference, and shelving clears both.
 */
package uk.seltedor.nsfc;

/**
 * Draws the skinned model of a model buffer (c_ModelBuffer) with m_texture, through an
 * c_AnimModelPacket queued on the current strata.
 */
class c_GelDrawAnimModel extends c_GelDraw
{
	c_ModelBuffer m_buffer=null;
	c_GImage m_texture=null;
	static c_GelDrawAnimModel m__inst_pool;
	public final c_GelDrawAnimModel m_GelDrawAnimModel_new(){
		super.m_GelDraw_new();
		return this;
	}
	public static c_GelDrawAnimModel m__Inst_CreatePool(){
		return (new c_GelDrawAnimModel().m_GelDrawAnimModel_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDrawAnimModel().m_GelDrawAnimModel_new());
	}
	public static c_GelDrawAnimModel m__Inst_Allocate(){
		c_GelDrawAnimModel t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelDrawAnimModel)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDrawAnimModel)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		// No packet is taken from the pool when there is nothing to draw.
		if(m_buffer==null){
			return 0;
		}
		c_AnimModelPacket t_rp=c_RenderPool12.m_AllocateAndQueueRender();
		t_rp.buffer=m_buffer;
		t_rp.texture=m_texture;
		// The texture is optional and is made ready through AtlasManager only when one is set.
		if(m_texture!=null){
			AtlasManager.ensureLoaded(m_texture);
		}
		t_rp.srcblend=m_blend&65535;
		t_rp.destblend=m_blend>>16;
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelDrawAnimModel t_g=(c_GelDrawAnimModel)m_instance;
		t_g.m_buffer=m_buffer;
		t_g.m_texture=m_texture;
		return 0;
	}
	public int p_Shelve(){
		m_buffer=null;
		m_texture=null;
		super.p_Shelve();
		return 0;
	}
}
