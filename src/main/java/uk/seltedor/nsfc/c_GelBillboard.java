package uk.seltedor.nsfc;

/**
 * An image drawn as a billboard in the 3D scene, at depth m_z, always facing the camera.
 */
class c_GelBillboard extends c_GelDraw
{
	float m_z=0.0f;
	static c_GelBillboard m__inst_pool;
	public final c_GelBillboard m_GelBillboard_new(){
		super.m_GelDraw_new();
		return this;
	}
	public static c_GelBillboard m__Inst_CreatePool(){
		return (new c_GelBillboard().m_GelBillboard_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelBillboard().m_GelBillboard_new());
	}
	public static c_GelBillboard m__Inst_Allocate(){
		c_GelBillboard t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelBillboard)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelBillboard)t_pool.m_nxt.p_Remove3();
	}
	public float p_GetZ(){
		return m_z;
	}
	public int p_SetZ(float t_z){
		m_z=t_z;
		return 0;
	}
	public int p_Render(){
		if(m_source==null || c_Gel.m_colstack.top().a<=0.0f){
			return 0;
		}
		m_QueueBillboard(this,m_source,m_z);
		return 0;
	}
	/**
	 * Queues t_source as a billboard at depth t_z, with t_g's baked transform, size, handle and
	 * blend modes and the colour on the stack.
	 */
	public static c_BillboardPacket m_QueueBillboard(c_GelDraw t_g,c_GImage t_source,float t_z){
		c_BillboardPacket t_rp=c_RenderPool14.m_AllocateAndQueueRender();
		AtlasManager.ensureLoaded(t_source);
		t_rp.m_source=t_source;
		t_rp.m_x=t_g.m_bakedTrans.m_x;
		t_rp.m_y=t_g.m_bakedTrans.m_y;
		t_rp.m_z=t_z;
		t_rp.m_ix=t_g.m_bakedTrans.m_ix;
		t_rp.m_iy=t_g.m_bakedTrans.m_iy;
		t_rp.m_jx=t_g.m_bakedTrans.m_jx;
		t_rp.m_jy=t_g.m_bakedTrans.m_jy;
		t_rp.m_w=t_g.m_w;
		t_rp.m_h=t_g.m_h;
		t_rp.m_hx=t_g.m_hx;
		t_rp.m_hy=t_g.m_hy;
		t_rp.m_col.p_Dissolve(c_Gel.m_colstack.top());
		t_rp.m_srcblend=t_g.m_blend&65535;
		t_rp.m_destblend=t_g.m_blend>>16;
		return t_rp;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_GelBillboard)m_instance).m_z=m_z;
		return 0;
	}
	public int p_Shelve(){
		m_z=0.0f;
		super.p_Shelve();
		return 0;
	}
}
