/*
 * Position variant: eases a gel's translation toward a target point. The target is either an
 * offset from where the gel is now or, in From mode, the gel's present position after it jumps to
 * the given point. Instances come from a class pool.
 */
package uk.seltedor.nsfc;

class c_ConvergePos extends c_Converge2D{
	public c_ConvergePos() {
	}
	public final c_ConvergePos m_ConvergePos_new(int t_dir){
		super.m_Converge2D_new2();
		m_direction=t_dir;
		return this;
	}
	public final c_ConvergePos m_ConvergePos_new2(){
		super.m_Converge2D_new2();
		return this;
	}
	static c_ConvergePos m__inst_pool;
	public static c_ConvergePos m__Inst_CreatePool(){
		return (new c_ConvergePos()).m_ConvergePos_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_ConvergePos.m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_ConvergePos()).m_ConvergePos_new2();
	}
	/**
	 * Takes a pooled instance with its flags reset when one exists, otherwise a fresh one.
	 */
	public static c_ConvergePos m__Inst_Allocate(){
		c_ConvergePos t_p=c_ConvergePos.m__inst_pool;
		if(t_p.p_Alone()){
			return (c_ConvergePos)t_p.p__Inst_Fact();
		}
		t_p.m_nxt.m__flags=0;
		return (c_ConvergePos)t_p.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word){
		c_ConvergePos t_c=c_ConvergePos.m__Inst_Allocate();
		p_Configure5(t_c);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel gel){
		// Live tweaks are re-read on every update, so the target can move while the gel converges.
		if(m_xTweak!=null){
			m_x=m_xTweak.p_Output();
		}
		if(m_yTweak!=null){
			m_y=m_yTweak.p_Output();
		}
		gel.m_trans.m_x=bb_geltimewarp.g_scriptLerp.p_Do(gel.m_trans.m_x,m_x,m_rate);
		gel.m_trans.m_y=bb_geltimewarp.g_scriptLerp.p_Do(gel.m_trans.m_y,m_y,m_rate);
		// The rate itself eases toward maxRate by accel after the position step.
		m_rate=bb_geltimewarp.g_scriptLerp.p_Do(m_rate,m_maxRate,m_accel);
		return 0;
	}
	@Override
	public final int p_Configure_To(){
		// The target is relative. A gel at (100, 50) with arguments (10, -5) gets the target (110,
		// 45).
		m_x += c_Doodad.m_gelForDoodads().m_trans.m_x;
		m_y += c_Doodad.m_gelForDoodads().m_trans.m_y;
		return 0;
	}
	@Override
	public final int p_Configure_From(){
		// Swaps roles: the gel is placed at the parsed point and its former position becomes the
		// target. The point is mapped through the inverse of the current origin and keeps the
		// baked angle. When there is a parent, it is then made local to the parent's baked
		// transform.
		this.p_BakeTweaks();
		c_Doodad.m_gelForDoodads().p_Bake();
		c_Doodad.m_workTrans().p_SetIdentity();
		c_Doodad.m_workTrans().m_x=m_x;
		c_Doodad.m_workTrans().m_y=m_y;
		m_x=c_Doodad.m_gelForDoodads().m_trans.m_x;
		m_y=c_Doodad.m_gelForDoodads().m_trans.m_y;
		c_Doodad.m_workTrans().p_InvConcat(c_Doodad.m_origin()[c_Doodad.m_originstack()]);
		c_Doodad.m_workTrans().p_SetAngle(c_Doodad.m_gelForDoodads().m_bakedTrans.p_GetAngle());
		c_Doodad.m_gelForDoodads().m_bakedTrans.p_Clone3(c_Doodad.m_workTrans());
		if(c_Doodad.m_gelForDoodads().m_parent!=null){
			c_Doodad.m_gelForDoodads().m_trans.p_GetLocal(c_Doodad.m_gelForDoodads().p_ParentGE().m_bakedTrans, c_Doodad.m_gelForDoodads().m_bakedTrans);
		}else{
			c_Doodad.m_gelForDoodads().m_trans.p_Clone3(c_Doodad.m_gelForDoodads().m_bakedTrans);
		}
		return 0;
	}
}
