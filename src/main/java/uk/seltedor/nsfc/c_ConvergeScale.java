/*
 * Scale variant: eases a gel's si and sj scale toward a target pair. Parsing, rates and tweak
 * handling come from the shared base. Instances are pooled.
 */
package uk.seltedor.nsfc;

class c_ConvergeScale extends c_Converge2D{
	public c_ConvergeScale() {
	}
	public final c_ConvergeScale m_ConvergeScale_new(int t_dir){
		super.m_Converge2D_new2();
		m_direction=t_dir;
		return this;
	}
	public final c_ConvergeScale m_ConvergeScale_new2(){
		super.m_Converge2D_new2();
		return this;
	}
	static c_ConvergeScale m__inst_pool;
	public static c_ConvergeScale m__Inst_CreatePool(){
		return (new c_ConvergeScale()).m_ConvergeScale_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_ConvergeScale.m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_ConvergeScale()).m_ConvergeScale_new2();
	}
	/**
	 * Reuses a pooled instance with cleared flags, or constructs one when the pool is empty.
	 */
	public static c_ConvergeScale m__Inst_Allocate(){
		c_ConvergeScale t_p=c_ConvergeScale.m__inst_pool;
		if(t_p.p_Alone()){
			return (c_ConvergeScale)t_p.p__Inst_Fact();
		}
		t_p.m_nxt.m__flags=0;
		return (c_ConvergeScale)t_p.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word){
		c_ConvergeScale t_c=c_ConvergeScale.m__Inst_Allocate();
		p_Configure5(t_c);
		return 0;
	}
	@Override
	public final int p_Configure_To(){
		// The target scale is absolute, so it needs no adjustment.
		return 0;
	}
	@Override
	public final int p_Configure_From(){
		// From mode swaps values. A gel at scale (1, 1) with arguments (0, 0) is set to (0, 0) and
		// then converges back to (1, 1).
		p_BakeTweaks();
		float t_x=m_x;
		float t_y=m_y;
		m_x=c_Doodad.m_gelForDoodads().m_trans.si;
		m_y=c_Doodad.m_gelForDoodads().m_trans.sj;
		c_Doodad.m_gelForDoodads().m_trans.setScale(t_x,t_y);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel gel){
		if(m_xTweak!=null){
			m_x=m_xTweak.p_Output();
		}
		if(m_yTweak!=null){
			m_y=m_yTweak.p_Output();
		}
		// Both axes move from the current scale at the same rate, and then the rate eases toward
		// maxRate.
		gel.m_trans.setScale(bb_geltimewarp.g_scriptLerp.p_Do(gel.m_trans.si,m_x,m_rate),bb_geltimewarp.g_scriptLerp.p_Do(gel.m_trans.sj,m_y,m_rate));
		m_rate=bb_geltimewarp.g_scriptLerp.p_Do(m_rate,m_maxRate,m_accel);
		return 0;
	}
}
