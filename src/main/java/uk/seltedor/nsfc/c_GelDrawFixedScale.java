package uk.seltedor.nsfc;

/**
 * Draws its image at its own size whatever the scale of the transforms above it: the baked
 * transform's position and rotation are kept, its scale is dropped.
 */
class c_GelDrawFixedScale extends c_GelDraw
{
	static c_GelDrawFixedScale m__inst_pool;
	public final c_GelDrawFixedScale m_GelDrawFixedScale_new(){
		super.m_GelDraw_new();
		return this;
	}
	public static c_GelDrawFixedScale m__Inst_CreatePool(){
		return (new c_GelDrawFixedScale().m_GelDrawFixedScale_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDrawFixedScale().m_GelDrawFixedScale_new());
	}
	public static c_GelDrawFixedScale m__Inst_Allocate(){
		c_GelDrawFixedScale t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelDrawFixedScale)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDrawFixedScale)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		if(m_source!=null && c_Gel.m_colstack.top().a>0.0f){
			c_ImagePacket t_rp=p_QueueImage(m_source);
			float t_li=(float)Math.sqrt(t_rp.m_ix*t_rp.m_ix+t_rp.m_iy*t_rp.m_iy);
			float t_lj=(float)Math.sqrt(t_rp.m_jx*t_rp.m_jx+t_rp.m_jy*t_rp.m_jy);
			if(t_li>0.0f){
				t_rp.m_ix/=t_li;
				t_rp.m_iy/=t_li;
			}
			if(t_lj>0.0f){
				t_rp.m_jx/=t_lj;
				t_rp.m_jy/=t_lj;
			}
		}
		return 0;
	}
}
