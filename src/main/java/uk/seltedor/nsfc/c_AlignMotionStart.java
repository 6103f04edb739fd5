/*
 * Script action that blends the active animation controller toward a position and Z rotation. The
 * target is built from four captured expressions plus the layer's accumulated root motion. Parsing
 * captures the expressions, p_Update4 registers this instance as the controller's alignment start,
 * and p_Apply4 does the blend.
 */
package uk.seltedor.nsfc;

//AlignMotionStart
class c_AlignMotionStart extends c_Doodad_X{
	static c_AlignMotionStart m__inst_pool;
	public static c_AlignMotionStart m__Inst_Allocate(){
		c_AlignMotionStart t_pool=m__inst_pool;
		c_Instantiatable t_inst;
		// Reuse a pooled instance when one is available, otherwise create a new one
		if(t_pool.p_Alone()){
			t_inst=t_pool.p__Inst_Fact();
		}else{
			// Clears leftover flags so a recycled instance starts like a freshly made one.
			t_pool.m_nxt.m__flags=0;
			t_inst=t_pool.m_nxt.p_Remove3();
		}
		return(c_AlignMotionStart)t_inst;
	}
	public final c_AlignMotionStart m_AlignMotionStart_new(){
		super.m_Doodad_X_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_AlignMotionStart().m_AlignMotionStart_new();
	}
	public static c_AlignMotionStart m__Inst_CreatePool(){
		return new c_AlignMotionStart().m_AlignMotionStart_new();
	}
	public final float p_Apply4(c_AnimationLayer t_lyr){
		c_Vec3 t_mo=t_lyr.m_state.p_AccumulatedRootMotion(t_lyr.m_time);
		c_Vec3 t_align=c_Vec3.m_Tmp2(m_exps[0].p_AsFloat(),m_exps[1].p_AsFloat(),0.0f);
		float t_euler=m_exps[2].p_AsFloat();
		float t_sinAng=(float)Math.sin(bb_std_lang.D2R*t_euler);
		float t_cosAng=(float)Math.cos(bb_std_lang.D2R*t_euler);
		// Root motion is rotated by the expression angle in degrees before being added to the
		// base; at 90 degrees, motion (1,0) adds 0 to x and 1 to y.
		t_align.m_x+=t_mo.m_x*t_cosAng-t_mo.m_y*t_sinAng;
		t_align.m_y+=t_mo.m_y*t_cosAng+t_mo.m_x*t_sinAng;
		// The angle and root motion z are summed and truncated toward zero, so 10.7 becomes 10.
		int t_eulerZ=(int)(t_euler+t_mo.m_z);
		float t_lerp=m_exps[3].p_AsFloat()*bb_geltimewarp.g_scriptFrameDelta;
		c_GelAnimationController.m_current.p_LerpPos(t_align,t_lerp);
		c_GelAnimationController.m_current.p_LerpEulerZ(t_eulerZ,t_lerp);
		return 0.0f;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		m__Inst_Allocate().p_CaptureExps(4);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		c_GelAnimationController.m_alignStart=this;
		return 0;
	}
}
