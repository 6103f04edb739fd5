/*
 * Sets up the match camera and the hoarding and stadium colliders for a screen, and converts
 * points between screen and world through the camera's 3D element. The constructor fills the
 * static m_colliderCodes array with one code per facility. Each code is a letter prefix followed
 * by the integer facility level, and the same array goes to both collider containers.
 */
package uk.seltedor.nsfc;

class c_AMatchEngine{
	c_GGadget m_cameraGadg=null;
	ColliderContainer m_hoardingColliders=null;
	ColliderContainer m_stadiumColliders=null;
	static String[] m_colliderCodes;
	public final c_AMatchEngine m_AMatchEngine_new(){
		return this;
	}
	public final c_AMatchEngine m_AMatchEngine_new2(c_GScreen t_scrn){
		this.m_cameraGadg=c_GGadget.m_CreateDurable(t_scrn,"Camera",0,0);
		this.m_hoardingColliders=(new ColliderContainer()).initColliderContainer();
		this.m_stadiumColliders=(new ColliderContainer()).initColliderContainer();
		// The codes go into fixed slots: 0 pitch, 1 N, 2 S, 3 E, 4 W and 5 corners. Levels are
		// truncated, so a pitch level of 2.7 gives "Pi2".
		m_colliderCodes[0]="Pi"+String.valueOf(((int)bb_generated.g_tFacilities_PitchLevel.m_value));
		m_colliderCodes[3]="E"+String.valueOf(((int)bb_generated.g_tFacilities_PitchStandELevel.m_value));
		m_colliderCodes[4]="W"+String.valueOf(((int)bb_generated.g_tFacilities_PitchStandWLevel.m_value));
		m_colliderCodes[1]="N"+String.valueOf(((int)bb_generated.g_tFacilities_PitchStandNLevel.m_value));
		m_colliderCodes[2]="S"+String.valueOf(((int)bb_generated.g_tFacilities_PitchStandSLevel.m_value));
		m_colliderCodes[5]="C"+String.valueOf(((int)bb_generated.g_tFacilities_PitchCornersLevel.m_value));
		this.m_hoardingColliders.setUp(c_GGadget.m_CreateDisposable(t_scrn,"HoardingsColliders",0,0).m_root,m_colliderCodes);
		this.m_stadiumColliders.setUp(c_GGadget.m_CreateDisposable(t_scrn,"StadiumColliders",0,0).m_root,m_colliderCodes);
		c_GGadget t_pitchStadium=c_GGadget.m_CreateDisposable3("PitchStadium",0,0);
		// The stadium's 3D element is turned 180 about Z when rotateStadium is set, and 0
		// otherwise.
		t_pitchStadium.p_Get3DElement(0).p_SetEulerZ(c_MatchEngine.m_rotateStadium?180.0f:0.0f);
		return this;
	}
	public final void p_CleanUp(){
		// After this, the camera methods must not be called, because each of them reads
		// m_cameraGadg.
		this.m_cameraGadg=null;
	}
	public final c_GelCamera p_GetCameraGel(){
		return (c_GelCamera)this.m_cameraGadg.p_Get3DElement(0);
	}
	public final c_Stack29 p_GetHoardingsColliders(){
		return this.m_hoardingColliders.getColliders();
	}
	public final c_Stack29 p_GetStadiumColliders(){
		return this.m_stadiumColliders.getColliders();
	}
	/**
	 * Screen coordinates are truncated to ints, so (10.9, 4.2) becomes (10, 4). The transformed z
	 * is dropped, and the result always has a z of 0.
	 */
	public final c_Vec3 p_ScreenToWorld(float t_x,float t_y){
		c_GelCamera t_camera=this.p_GetCameraGel();
		float[] t_result=new float[]{0.0f,0.0f,0.0f};
		Point t_=(new Point()).init((int)t_x,(int)t_y);
		t_camera.p_TransformScreenPoint(t_,t_result);
		return c_Vec3.m_Tmp2(t_result[0],t_result[1],0.0f);
	}
	public final void p_SetCameraEuler(float t_x,float t_y,float t_z){
		p_GetCameraGel().p_SetEuler2(t_x,t_y,t_z);
	}
	public final void p_SetCameraPosition(float t_x,float t_y,float t_z){
		this.m_cameraGadg.p_Set3DPos(c_Vec3.m_Tmp2(t_x,t_y,t_z),0);
	}
	/**
	 * Projects the point through the camera's projection-view into a vector obtained from
	 * c_Vec3.m_Tmp.
	 */
	public final c_Vec3 p_WorldToScreen(c_Vec3 t_pt){
		c_GelCamera t_camera=this.p_GetCameraGel();
		c_Vec3 t_result=c_Vec3.m_Tmp();
		t_camera.m_camera.projview.p_Project(t_pt,t_result);
		return t_result;
	}
}
