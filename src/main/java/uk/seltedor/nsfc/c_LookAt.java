/*
 * Doodad that eases the camera's RZ and RX tweak angles toward a gel. Each update finds the gel's
 * position, then compares it with the camera position held in the X, Y and Z tweaks. Parse must
 * run before any update, because it looks up the tweak objects that update reads. The work vectors
 * and matrix are shared statics that each update overwrites.
 */
package uk.seltedor.nsfc;

class c_LookAt extends c_Doodad_1{
	static c_LookAt m__inst_pool;
	static c_Vec3 m_camPos;
	static c_Vec3 m_target;
	static c_TweakValueFloat m_twk_rx;
	static c_TweakValueFloat m_twk_rz;
	static c_TweakValueFloat m_twk_x;
	static c_TweakValueFloat m_twk_y;
	static c_TweakValueFloat m_twk_z;
	static c_Mat4 m_workTrans;
	public final c_LookAt m_LookAt_new(){
		super.m_Doodad_1_new();
		return this;
	}
	public static c_LookAt m__Inst_CreatePool(){
		return new c_LookAt().m_LookAt_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_LookAt().m_LookAt_new();
	}
	public static c_LookAt m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_LookAt)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0x0;
		return (c_LookAt)m__inst_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer(null);
		c_LookAt g=c_LookAt.m__Inst_Allocate();
		// One captured expression, read on each update as the blend factor t.
		g.p_CaptureExps(1);
		c_LookAt.m_twk_x=c_TweakValueFloat.m_Get("Cam","X");
		c_LookAt.m_twk_y=c_TweakValueFloat.m_Get("Cam","Y");
		c_LookAt.m_twk_z=c_TweakValueFloat.m_Get("Cam","Z");
		c_LookAt.m_twk_rx=c_TweakValueFloat.m_Get("Cam","RX");
		c_LookAt.m_twk_rz=c_TweakValueFloat.m_Get("Cam","RZ");
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel g){
		c_Gel3D e=bb_std_lang.as(c_Gel3D.class,g);
		if(e!=null){
			// A 3D gel combines the current model transform with its local matrix; other gels use
			// the model transform alone, and the translation of the result becomes the target.
			c_LookAt.m_workTrans.p_Set35(c_RenderState.m_current_modelTrans.p_Times5(e.p_LocalMatrix()));
		}else{
			c_LookAt.m_workTrans.p_Set35(c_RenderState.m_current_modelTrans);
		}
		c_LookAt.m_target.p_Set30(c_LookAt.m_workTrans.m_tx,c_LookAt.m_workTrans.m_ty,c_LookAt.m_workTrans.m_tz);
		c_LookAt.m_camPos.p_Set30(c_LookAt.m_twk_x.m_value,c_LookAt.m_twk_y.m_value,c_LookAt.m_twk_z.m_value);
		c_Vec3 offset=c_LookAt.m_target.p_Minus3(c_LookAt.m_camPos);
		// Distance in the XY plane only, so z acts as the up axis.
		float horizDist=(float)(Math.sqrt(offset.m_x*offset.m_x+offset.m_y*offset.m_y));
		float t=m_exps0.p_AsFloat();
		// Ease the camera tweak angles towards the target, skipping when it is almost straight above or below
		if(horizDist > 1.0f){
			// Angles are in degrees; a target straight along +y from the camera gives atan2(0,-1),
			// that is 180.
			c_LookAt.m_twk_rz.m_value=bb_functions.g_AngleLerp(c_LookAt.m_twk_rz.m_value,(float)(Math.atan2(-offset.m_x,-offset.m_y)*bb_std_lang.R2D),t);
			// A target below the camera gives a positive pitch; an offset z of -10 with horizontal
			// distance 10 gives 45 degrees.
			c_LookAt.m_twk_rx.m_value=bb_functions.g_Lerp(c_LookAt.m_twk_rx.m_value,(float)(Math.atan2(-offset.m_z,horizDist)*bb_std_lang.R2D),t);
		}
		return 0;
	}
}
