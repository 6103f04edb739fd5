package uk.seltedor.nsfc;

/**
 * A point of reference in 3D: it draws nothing itself, only places its children. A locator drawn
 * while a StoredTransforms command has set m_transformStoreTag records its transform under that
 * tag (type 0 the transform it is drawn with, any other type its own local one).
 */
class c_GelLocator extends c_Gel3D
{
	int m_link=-1;
	static String m_transformStoreTag;
	static int m_transformStoreType;
	static c_GelLocator m__inst_pool;
	public final c_GelLocator m_GelLocator_new(){
		super.m_Gel3D_new();
		return this;
	}
	public static c_GelLocator m__Inst_CreatePool(){
		return (new c_GelLocator().m_GelLocator_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelLocator().m_GelLocator_new());
	}
	public static c_GelLocator m__Inst_Allocate(){
		c_GelLocator t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelLocator)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelLocator)t_pool.m_nxt.p_Remove3();
	}
	/**
	 * Moves the position a fraction t_t of the way to t_target.
	 */
	public final int p_LerpPos(c_Vec3 t_target,float t_t){
		c_Vec3 t_p=p_GetPos();
		return p_SetPos2(t_p.m_x+(t_target.m_x-t_p.m_x)*t_t,t_p.m_y+(t_target.m_y-t_p.m_y)*t_t,t_p.m_z+(t_target.m_z-t_p.m_z)*t_t);
	}
	/**
	 * Turns the z angle a fraction t_t of the way to t_angle, the shorter way round.
	 */
	public final int p_LerpEulerZ(int t_angle,float t_t){
		c_Vec3 t_e=p_GetEuler();
		return p_SetEuler2(t_e.m_x,t_e.m_y,bb_functions.g_AngleLerp(t_e.m_z,(float)(t_angle),t_t));
	}
	public int p_PreDraw(){
		super.p_PreDraw();
		if(m_transformStoreTag!=null && m_transformStoreTag.length()>0){
			c_Mat4 t_m=c_StoredTransforms.m_GetTransform(m_transformStoreTag);
			if(t_m==null){
				t_m=new c_Mat4().m_Mat4_new();
				c_StoredTransforms.m_AddTransform(m_transformStoreTag,t_m);
			}
			if(m_transformStoreType==0){
				t_m.p_Set35(m_bakedTrans3D);
			}else{
				t_m.p_Set35(p_LocalMatrix());
			}
			m_transformStoreTag=bb_empty.g_emptyString;
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_GelLocator)m_instance).m_link=m_link;
		return 0;
	}
	public int p_Shelve(){
		m_link=-1;
		super.p_Shelve();
		return 0;
	}
}
