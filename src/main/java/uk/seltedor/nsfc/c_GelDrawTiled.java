/*
 * Each draw builds a tiled image packet from the baked transform, the image's size and handle, the
 * tiling counts, spacings and shears, and the colour on top of the shared colour stack. No packet
 * is made without an image, or when that colour's alpha is zero or below. ImprintInstance copies
 * the six tiling fields to the instance.
 */
package uk.seltedor.nsfc;

/**
 * Draws its image m_tx by m_ty times, m_sx and m_sy apart, each row shifted by m_shearX and each
 * column by m_shearY.
 */
class c_GelDrawTiled extends c_GelDraw
{
	int m_tx=0;
	int m_ty=0;
	float m_sx=0.0f;
	float m_sy=0.0f;
	float m_shearX=0.0f;
	float m_shearY=0.0f;
	static c_GelDrawTiled m__inst_pool;
	public final c_GelDrawTiled m_GelDrawTiled_new(){
		super.m_GelDraw_new();
		return this;
	}
	public static c_GelDrawTiled m__Inst_CreatePool(){
		return (new c_GelDrawTiled().m_GelDrawTiled_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDrawTiled().m_GelDrawTiled_new());
	}
	public static c_GelDrawTiled m__Inst_Allocate(){
		c_GelDrawTiled t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelDrawTiled)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDrawTiled)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		// A colour with no alpha on top of the stack leaves nothing to see, so no packet is built.
		if(m_source==null || c_Gel.m_colstack.top().a<=0.0f){
			return 0;
		}
		c_TiledImagePacket t_rp=m_source.p_CreateTiledRenderPacket();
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
		t_rp.m_tx=m_tx;
		t_rp.m_ty=m_ty;
		t_rp.m_sx=m_sx;
		t_rp.m_sy=m_sy;
		t_rp.m_shearX=m_shearX;
		t_rp.m_shearY=m_shearY;
		// The colour on top of the stack is taken into the packet, so a colour pushed by enclosing
		// gels tints every tile.
		t_rp.m_col.p_Dissolve(c_Gel.m_colstack.top());
		// As in the other draws, the low 16 bits of m_blend give the source factor and the high
		// bits the destination factor.
		t_rp.m_srcblend=m_blend&65535;
		t_rp.m_destblend=m_blend>>16;
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelDrawTiled t_g=(c_GelDrawTiled)m_instance;
		t_g.m_tx=m_tx;
		t_g.m_ty=m_ty;
		t_g.m_sx=m_sx;
		t_g.m_sy=m_sy;
		t_g.m_shearX=m_shearX;
		t_g.m_shearY=m_shearY;
		return 0;
	}
}
