package uk.seltedor.nsfc;

/**
 * Draws a rectangle of its image given by texture coordinates: (m_u0, m_v0) at the top left and
 * (m_u1, m_v1) at the bottom right, as fractions of the image, the rectangle turned by m_uvAngle
 * degrees about its centre.
 */
class c_GelPaper extends c_GelDraw
{
	float m_u0=0.0f;
	float m_v0=0.0f;
	float m_u1=1.0f;
	float m_v1=1.0f;
	float m_uvAngle=0.0f;
	static c_GelPaper m__inst_pool;
	public final c_GelPaper m_GelPaper_new(){
		super.m_GelDraw_new();
		return this;
	}
	public static c_GelPaper m__Inst_CreatePool(){
		return (new c_GelPaper().m_GelPaper_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelPaper().m_GelPaper_new());
	}
	public static c_GelPaper m__Inst_Allocate(){
		c_GelPaper t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelPaper)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelPaper)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		if(m_source==null || c_Gel.m_colstack.top().a<=0.0f){
			return 0;
		}
		c_PaperPacket t_rp=c_RenderPool13.m_AllocateAndQueueRender();
		AtlasManager.ensureLoaded(m_source);
		t_rp.m_source=m_source;
		t_rp.m_x=m_bakedTrans.m_x;
		t_rp.m_y=m_bakedTrans.m_y;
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
		// the corners of the texture rectangle, turned about its centre, within the image's own
		// part of its texture
		float[] t_r=m_source.m_renderData;
		float t_cu=(m_u0+m_u1)*0.5f;
		float t_cv=(m_v0+m_v1)*0.5f;
		float t_du=(m_u1-m_u0)*0.5f;
		float t_dv=(m_v1-m_v0)*0.5f;
		float t_c=(float)Math.cos(m_uvAngle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(m_uvAngle*bb_std_lang.D2R);
		float t_su=t_r[6]-t_r[2];
		float t_sv=t_r[7]-t_r[3];
		t_rp.m_u0=t_r[2]+(t_cu+(-t_du*t_c+t_dv*t_s))*t_su;
		t_rp.m_v0=t_r[3]+(t_cv+(-t_du*t_s-t_dv*t_c))*t_sv;
		t_rp.m_u1=t_r[2]+(t_cu+(t_du*t_c+t_dv*t_s))*t_su;
		t_rp.m_v1=t_r[3]+(t_cv+(t_du*t_s-t_dv*t_c))*t_sv;
		t_rp.m_u2=t_r[2]+(t_cu+(t_du*t_c-t_dv*t_s))*t_su;
		t_rp.m_v2=t_r[3]+(t_cv+(t_du*t_s+t_dv*t_c))*t_sv;
		t_rp.m_u3=t_r[2]+(t_cu+(-t_du*t_c-t_dv*t_s))*t_su;
		t_rp.m_v3=t_r[3]+(t_cv+(-t_du*t_s+t_dv*t_c))*t_sv;
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelPaper t_g=(c_GelPaper)m_instance;
		t_g.m_u0=m_u0;
		t_g.m_v0=m_v0;
		t_g.m_u1=m_u1;
		t_g.m_v1=m_v1;
		t_g.m_uvAngle=m_uvAngle;
		return 0;
	}
	public int p_Shelve(){
		m_u0=0.0f;
		m_v0=0.0f;
		m_u1=1.0f;
		m_v1=1.0f;
		m_uvAngle=0.0f;
		super.p_Shelve();
		return 0;
	}
}
