package uk.seltedor.nsfc;

/**
 * A gel with a size: the rectangle from -handle to size-handle in its own space. Touches and
 * points are tested against it through the baked transform.
 */
class c_GelRect extends c_Gel
{
	float m_w=0.0f;
	float m_h=0.0f;
	static c_GelRect m__inst_pool;
	// scratch transforms for turning a screen point into the gel's own space
	static c_GMatrix m_globalTrans=(new c_GMatrix()).m_GMatrix_new();
	static c_GMatrix m_localTrans=(new c_GMatrix()).m_GMatrix_new();
	public final c_GelRect m_GelRect_new(){
		super.m_Gel_new();
		return this;
	}
	public static c_GelRect m__Inst_CreatePool(){
		return (new c_GelRect().m_GelRect_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelRect().m_GelRect_new());
	}
	public static c_GelRect m__Inst_Allocate(){
		c_GelRect t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelRect)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelRect)t_pool.m_nxt.p_Remove3();
	}
	public float p_Width(){
		return m_w;
	}
	public float p_Height(){
		return m_h;
	}
	public int p_SetWidth(float t_wd){
		m_w=t_wd;
		return 0;
	}
	public int p_SetHeight(float t_h){
		m_h=t_h;
		return 0;
	}
	/**
	 * 1 when the screen point lies within the rectangle grown by t_r on every side.
	 */
	public int p_PointOver(float t_x,float t_y,float t_r){
		m_globalTrans.p_SetIdentity();
		m_globalTrans.m_x=t_x;
		m_globalTrans.m_y=t_y;
		m_localTrans.p_GetLocal(m_bakedTrans,m_globalTrans);
		float t_lx=m_localTrans.m_x+m_hx;
		float t_ly=m_localTrans.m_y+m_hy;
		if(t_lx>=-t_r && t_lx<m_w+t_r && t_ly>=-t_r && t_ly<m_h+t_r){
			return 1;
		}
		return 0;
	}
	/**
	 * 1 when both the touch point and the point where the touch started lie over the gel.
	 */
	public int p_MouseOver2(float t_x,float t_y,float t_sx,float t_sy){
		if(p_PointOver(t_x,t_y,0.0f)!=0 && p_PointOver(t_sx,t_sy,0.0f)!=0){
			return 1;
		}
		return 0;
	}
	/**
	 * Tests a queued touch against the gel where it is drawn this frame; the packet claims the
	 * gel's touch slots when it is processed.
	 */
	public int p_MouseOver3(c_TouchPacket t_packet){
		m_bakedTrans.p_Concat(c_Gel.m_transtack,m_trans);
		t_packet.m_mouse_over_test=p_PointOver(t_packet.m_tx,t_packet.m_ty,0.0f)!=0;
		if(t_packet.m_mouse_over_test){
			return 1;
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelRect t_g=(c_GelRect)m_instance;
		t_g.m_w=m_w;
		t_g.m_h=m_h;
		return 0;
	}
	public int p_Shelve(){
		m_w=0.0f;
		m_h=0.0f;
		super.p_Shelve();
		return 0;
	}
}
