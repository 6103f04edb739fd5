/*
 * Shared base for doodads that ease a pair of gel values toward a target. p_Configure5 parses the
 * target (fixed numbers or live tweaks) and lets the subclass set it up as a To or From move. It
 * then sets start rate, maximum rate and acceleration and attaches the doodad to the current gel.
 * Each subclass applies the values in its own p_Update4.
 */
package uk.seltedor.nsfc;

abstract class c_Converge2D extends c_Doodad{
	/**
	 * 0 makes p_Configure5 call p_Configure_To; any other value makes it call p_Configure_From.
	 */
	int m_direction = 0;
	float m_x = 0.0f;
	float m_y = 0.0f;
	float m_startRate = 0.0f;
	float m_rate = 0.0f;
	float m_maxRate = 0.0f;
	float m_accel = 0.0f;
	c_TweakValueFloat m_xTweak = null;
	c_TweakValueFloat m_yTweak = null;

	public c_Converge2D() {
	}
	public final c_Converge2D m_Converge2D_new(int t_dir){
		super.m_Doodad_new();
		m_direction=t_dir;
		return this;
	}
	public final c_Converge2D m_Converge2D_new2(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Converge2D d = bb_std_lang.as(c_Converge2D.class, m_instance);
		d.m_x=m_x;
		d.m_y=m_y;
		d.m_startRate=m_startRate;
		d.m_rate=m_rate;
		d.m_maxRate=m_maxRate;
		d.m_accel=m_accel;
		d.m_xTweak = this.m_xTweak;
		d.m_yTweak = this.m_yTweak;		
		return 0;
	}
	
	@Override
	public final int p_Shelve(){
		this.m_xTweak = null;
		this.m_yTweak = null;
		super.p_Shelve();
		return 0;
	}
	
	//Reads target, optional rate preset ("Soft"/"Instant") or explicit rates, then attaches the doodad
	public final int p_Configure5(c_Converge2D t_c){
		t_c.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_c.m_xTweak = bb_std_lang.as(c_TweakValueFloat.class, bb_stringutils.g_GetTweakUsingParameters(t_p));
		if(t_c.m_xTweak == null){
			t_c.m_x=t_p.p_PopFloat(0.0f);
		}
		t_c.m_yTweak = bb_std_lang.as(c_TweakValueFloat.class, bb_stringutils.g_GetTweakUsingParameters(t_p));
		if(t_c.m_yTweak == null){
			t_c.m_y=t_p.p_PopFloat(0.0f);
		}
		// Runs before the rates are set, so the setup sees only the parsed x and y. The direction
		// read is this parsing instance's, not t_c's.
		if(m_direction==0){
			t_c.p_Configure_To();
		}else{
			t_c.p_Configure_From();
		}
		t_c.m_startRate=0.2f;
		t_c.m_maxRate=0.2f;
		t_c.m_accel=0.0f;
		c_EX_TempExp t_expr=bb_std_lang.as(c_EX_TempExp.class, t_p.p_GetParameter());
		// A word that does not look like a float picks a preset. Soft starts at rate 0 and eases
		// toward maxRate 0.2 by accel 0.05. Instant starts at rate 1. Any other word keeps 0.2,
		// 0.2, 0.
		if(t_expr!=null && !t_expr.m_likelyFloat){
			if(t_expr.p_CompareString("Soft")==0){
				t_c.m_startRate=0.0f;
				t_c.m_accel=0.05f;
			}else if(t_expr.p_CompareString("Instant")==0){
				t_c.m_startRate=1.0f;
				t_c.m_accel=0.0f;
			}
		}else{
			// The start rate defaults to the current maxRate, so with no numbers the rates are
			// 0.2, 0.2 and 0.
			t_c.m_startRate=t_p.p_PopFloat(t_c.m_maxRate);
			t_c.m_maxRate=t_p.p_PopFloat(0.2f);
			t_c.m_accel=t_p.p_PopFloat(0.0f);
		}
		t_c.m_rate=t_c.m_startRate;
		t_c.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_c);
		t_p.p_Shelve();
		return 0;
	}
	/**
	 * Fixes each tweak at its present output and drops it, so later updates use that value instead
	 * of following the tweak.
	 */
	public final int p_BakeTweaks(){
		if(m_xTweak!=null){
			m_x=m_xTweak.p_Output();
			this.m_xTweak=null;
		}
		if(m_yTweak!=null){
			m_y=m_yTweak.p_Output();
			this.m_yTweak=null;
		}
		return 0;
	}
	
	public abstract int p_Configure_To();
	public abstract int p_Configure_From();
}
