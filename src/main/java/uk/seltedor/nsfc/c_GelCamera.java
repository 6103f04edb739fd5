package uk.seltedor.nsfc;

/**
 * A sheet that is the scene's camera: the last camera drawn is m_current, which camera commands
 * move and turn.
 */
class c_GelCamera extends c_GelSheet
{
	static c_GelCamera m__inst_pool;
	static c_GelCamera m_current;
	// rotation put before the camera's own local matrix (UP_NEGZ makes -z the up axis); null for none
	c_Mat4 m_up=null;
	public final c_GelCamera m_GelCamera_new(){
		super.m_GelSheet_new();
		return this;
	}
	public static c_GelCamera m__Inst_CreatePool(){
		return (new c_GelCamera().m_GelCamera_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelCamera().m_GelCamera_new());
	}
	public static c_GelCamera m__Inst_Allocate(){
		c_GelCamera t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelCamera)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelCamera)t_pool.m_nxt.p_Remove3();
	}
	/**
	 * Marks the 3D transform for rebuilding, so a changed m_up is applied when it is next used.
	 */
	public final int p_UpdateTrans3D(){
		m_matDirty=true;
		return 0;
	}
	// where the plane of the camera's children (their z 0) lies in the view
	c_Vec3 m_origin=new c_Vec3().m_Vec3_new();
	/**
	 * The view: the inverse of placing the camera at its position and rotation, with m_up.
	 */
	public c_Mat4 p_PlaceMatrix(){
		return bb_mat4.g_CameraMatrix2(p_GetPos(),m_euler,m_scale,m_up);
	}
	public c_Mat4 p_LocalMatrix(){
		boolean t_dirty=p_MatDirty();
		c_Mat4 t_m=super.p_LocalMatrix();
		if(t_dirty){
			m_origin.p_Set30(t_m.m_tx,t_m.m_ty,t_m.m_tz);
			m_originToPlane=m_origin.p_Dot2(m_zAxis);
		}
		return t_m;
	}
	/**
	 * As the sheet's, with the children's plane through m_origin rather than the camera's position.
	 */
	public int p_TransformScreenPoint(Point t_p,float[] t_tp){
		if(m_camera.fov==0.0f){
			return super.p_TransformScreenPoint(t_p,t_tp);
		}
		c_GelViewport t_vp=c_RenderState.m_current_viewport;
		c_Vec3 t_r=c_GelSheet.m_p3;
		t_r.p_Set30((float)t_p.x-t_vp.m_vwidth*0.5f-m_vppos.m_x*100.0f,(float)t_p.y-t_vp.m_vheight*0.5f-m_vppos.m_y*100.0f,m_zNear*100.0f);
		t_r.p_Scale2(m_originToPlane/t_r.p_Dot2(m_zAxis));
		t_r.p_Subtract(m_origin);
		t_tp[0]=m_xAxis.p_Dot2(t_r);
		t_tp[1]=m_yAxis.p_Dot2(t_r);
		return 0;
	}
	public int p_PreDraw(){
		m_current=this;
		return super.p_PreDraw();
	}
	/**
	 * Moves the position a fraction t_t of the way to t_target.
	 */
	public final int p_LerpPos(c_Vec3 t_target,float t_t){
		c_Vec3 t_p=p_GetPos();
		return p_SetPos2(t_p.m_x+(t_target.m_x-t_p.m_x)*t_t,t_p.m_y+(t_target.m_y-t_p.m_y)*t_t,t_p.m_z+(t_target.m_z-t_p.m_z)*t_t);
	}
	/**
	 * Rebuilds the camera's matrices from its position and rotation now, rather than when it is
	 * next drawn.
	 */
	public final int p_ForceClean(){
		c_Mat4 t_m=p_LocalMatrix();
		m_camera.projview.p_Set35(m_camera.projection.p_Times5(t_m));
		m_camera.computePlanes();
		m_camera.view.p_Set35(t_m);
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_GelCamera)m_instance).m_up=m_up;
		return 0;
	}
	public int p_Shelve(){
		if(m_current==this){
			m_current=null;
		}
		m_up=null;
		super.p_Shelve();
		return 0;
	}
}
