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
		c_BillboardPacket t_rp=c_RenderPool14.m_AllocateAndQueueRender();
		AtlasManager.ensureLoaded(m_source);
		t_rp.m_source=m_source;
		t_rp.m_x=m_bakedTrans.m_x;
		t_rp.m_y=m_bakedTrans.m_y;
		t_rp.m_z=m_z;
		t_rp.m_ix=m_bakedTrans.m_ix;
		t_rp.m_iy=m_bakedTrans.m_iy;
		t_rp.m_jx=m_bakedTrans.m_jx;
		t_rp.m_jy=m_bakedTrans.m_jy;
		t_rp.m_w=m_w;
		t_rp.m_h=m_h;
		t_rp.m_hx=m_hx;
		t_rp.m_hy=m_hy;
		t_rp.m_col.p_Dissolve(c_Gel.m_colstack.top());
		t_rp.m_srcblend=m_blend&65535;
		t_rp.m_destblend=m_blend>>16;
		return 0;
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
