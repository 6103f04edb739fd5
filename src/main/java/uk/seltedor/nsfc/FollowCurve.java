/*
 * Places a 3D gel along a named curve on each update. The four captured expressions pick a curve
 * pack and a curve in it, give the position along the curve, and say whether the curve's scale is
 * applied as well. Instances are pooled and allocated the same way as the other doodads, with the
 * static pool head acting as the free list.
 */
package uk.seltedor.nsfc;

class FollowCurve extends c_Doodad_X{
	static FollowCurve m__inst_pool;
	
	public final FollowCurve m_FollowCurve_new(){
		super.m_Doodad_X_new();
		return this;
	}
	
	public static FollowCurve m__Inst_CreatePool(){
		return new FollowCurve().m_FollowCurve_new();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return FollowCurve.m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new FollowCurve().m_FollowCurve_new();
	}
	
	public static FollowCurve m__Inst_Allocate(){
		FollowCurve inst = FollowCurve.m__inst_pool;
		if(inst.p_Alone()){
			return (FollowCurve)(inst.p__Inst_Fact());
		}
		
		inst.m_nxt.m__flags = 0;
		return(FollowCurve)(inst.m_nxt.p_Remove3());
	}
	
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		FollowCurve.m__Inst_Allocate().p_CaptureExps(4);
		return 0;
	}
	
	// exps: curve pack name, curve name, position along the curve, whether to apply scale
	@Override
	public final int p_Update4(c_Gel t_ge){
		// Any gel that is not a Gel3D is skipped, so on such gels the doodad does nothing.
		c_Gel3D t_ent = bb_std_lang.as(c_Gel3D.class,t_ge);
		
		if(t_ent == null){
			return 0;
		}
		
		float t_pt = this.m_exps[2].p_AsFloat();
		
		c_Vec3 t_pos = c_Vec3.m_AllocTmp();
		c_Vec3 t_ori = c_Vec3.m_AllocTmp();
		c_Vec3 t_scale = c_Vec3.m_AllocTmp();
		
		// An unknown pack name or curve name returns 0 before the entity is touched.
		CurvePack t_ca = CurvePack.mapGet(this.m_exps[0].p_AsString());
		if(t_ca == null){
			return 0;
		}
		
		
		Curve t_cc = t_ca.curvesGet(this.m_exps[1].p_AsString());
		if(t_cc == null){
			return 0;
		}
		
		
		// The three temporary vectors are filled here for parameter t_pt and then applied;
		// orientation is set as Euler angles.
		t_cc.apply(t_pos,t_ori,t_scale,t_pt);
		
		t_ent.p_SetPos(t_pos);
		
		t_ent.p_SetEuler(t_ori);
		
		if(this.m_exps[3].p_AsBool()){
			t_ent.p_SetScale3(t_scale);
		}
		
		return 0;
	}
}
