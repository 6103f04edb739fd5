package uk.seltedor.nsfc;

/**
 * Draws its source image over its rectangle, in its colour and blend modes (source blend in the
 * low 16 bits of m_blend, destination blend in the high bits).
 */
class c_GelDraw extends c_GelRect
{
	c_GImage m_source=null;
	int m_blend=50528257;
	static c_GelDraw m__inst_pool;
	public final c_GelDraw m_GelDraw_new(){
		super.m_GelRect_new();
		return this;
	}
	public static c_GelDraw m__Inst_CreatePool(){
		return (new c_GelDraw().m_GelDraw_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDraw().m_GelDraw_new());
	}
	public static c_GelDraw m__Inst_Allocate(){
		c_GelDraw t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelDraw)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDraw)t_pool.m_nxt.p_Remove3();
	}
	/**
	 * A draw of t_source at (t_x, t_y); a zero size takes the image's own, keeping its aspect when
	 * only one side is given.
	 */
	public static c_GelDraw m_Create(c_GImage t_source,float t_x,float t_y,float t_w,float t_h,String t_ref){
		c_GelDraw t_d=m__Inst_Allocate();
		t_d.m_source=t_source;
		t_d.m_trans.p_SetIdentity();
		t_d.m_trans.m_x=t_x;
		t_d.m_trans.m_y=t_y;
		if(t_source!=null){
			if(t_w==0.0f && t_h==0.0f){
				t_w=t_source.p_DefaultWidth();
				t_h=t_source.p_DefaultHeight();
			}else if(t_w==0.0f){
				t_w=t_source.p_DefaultWidth()*t_h/t_source.p_DefaultHeight();
			}else if(t_h==0.0f){
				t_h=t_source.p_DefaultHeight()*t_w/t_source.p_DefaultWidth();
			}
		}
		t_d.m_w=t_w;
		t_d.m_h=t_h;
		t_d.m_ref=t_ref;
		return t_d;
	}
	public int p_SetSrcBlend(int t_blend){
		m_blend=(m_blend&-65536)|(t_blend&65535);
		return 0;
	}
	public int p_SetDestBlend(int t_blend){
		m_blend=(m_blend&65535)|(t_blend<<16);
		return 0;
	}
	public int p_SetBlendModes(int t_srcblend,int t_dstblend){
		m_blend=(t_srcblend&65535)|(t_dstblend<<16);
		return 0;
	}
	/**
	 * Queues the image packet: the baked transform, the size and handle, the colour on the stack.
	 */
	public final c_ImagePacket p_QueueImage(c_GImage t_img){
		c_ImagePacket t_rp=t_img.p_CreateRenderPacket();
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
		return t_rp;
	}
	public int p_Render(){
		if(m_source!=null && c_Gel.m_colstack.top().a>0.0f){
			p_QueueImage(m_source);
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelDraw t_g=(c_GelDraw)m_instance;
		t_g.m_source=m_source;
		t_g.m_blend=m_blend;
		return 0;
	}
	public int p_Shelve(){
		m_source=null;
		m_blend=50528257;
		super.p_Shelve();
		return 0;
	}
}
