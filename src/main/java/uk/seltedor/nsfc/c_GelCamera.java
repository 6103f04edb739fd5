package uk.seltedor.nsfc;

/**
 * A sheet that is the scene's camera: the last camera drawn is m_current, which camera commands
 * move and turn.
 */
class c_GelCamera extends c_GelSheet
{
	static c_GelCamera m__inst_pool;
	static c_GelCamera m_current;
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
	public int p_Shelve(){
		if(m_current==this){
			m_current=null;
		}
		super.p_Shelve();
		return 0;
	}
}
