/*
 * Size variant: eases the width and height of rectangle gels toward a target size. For any other
 * gel it only advances its rate. Parsing and rates come from the shared base, and instances are
 * pooled.
 */
package uk.seltedor.nsfc;

class c_ConvergeSize extends c_Converge2D{
	public c_ConvergeSize() {
	}
	public final c_ConvergeSize m_ConvergeSize_new(int t_dir){
		super.m_Converge2D_new2();
		m_direction=t_dir;
		return this;

	}
	public final c_ConvergeSize m_ConvergeSize_new2(){
		super.m_Converge2D_new2();
		return this;
	}
	static c_ConvergeSize m__inst_pool;
	public static c_ConvergeSize m__Inst_CreatePool(){
		return (new c_ConvergeSize()).m_ConvergeSize_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_ConvergeSize.m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_ConvergeSize()).m_ConvergeSize_new2();
	}
	/**
	 * Pops the first pooled instance with its flags reset, or makes a new one if none are pooled.
	 */
	public static c_ConvergeSize m__Inst_Allocate(){
		c_ConvergeSize t_p=c_ConvergeSize.m__inst_pool;
		if(t_p.p_Alone()){
			return (c_ConvergeSize)t_p.p__Inst_Fact();
		}
		t_p.m_nxt.m__flags=0;
		return (c_ConvergeSize)t_p.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word){
		c_ConvergeSize t_c=c_ConvergeSize.m__Inst_Allocate();
		p_Configure5(t_c);
		return 0;
	}
	@Override
	public final int p_Configure_To(){
		return 0;
	}
	@Override
	public final int p_Configure_From(){
		p_BakeTweaks();
		c_GelRect t_rect = bb_std_lang.as(c_GelRect.class, c_Doodad.m_gelForDoodads());
		// Non-rectangle gels are left as they are and keep the parsed values as the target. For a
		// 200 by 100 rectangle with arguments (0, 0), the rectangle becomes 0 by 0 and grows back
		// to 200 by 100.
		if(t_rect!=null){
			float t_w=t_rect.m_w;
			float t_h=t_rect.m_h;
			t_rect.m_w=m_x;
			t_rect.m_h=m_y;
			m_x=t_w;
			m_y=t_h;
		}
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
		c_GelRect t_rect = bb_std_lang.as(c_GelRect.class, gel);
		// The size is only changed for rectangle gels, but the rate below still advances for every
		// gel.
		if(t_rect!=null){
			t_rect.m_w=bb_geltimewarp.g_scriptLerp.p_Do(t_rect.m_w,m_x,m_rate);
			t_rect.m_h=bb_geltimewarp.g_scriptLerp.p_Do(t_rect.m_h,m_y,m_rate);
		}
		m_rate=bb_geltimewarp.g_scriptLerp.p_Do(m_rate,m_maxRate,m_accel);
		return 0;
	}
}
