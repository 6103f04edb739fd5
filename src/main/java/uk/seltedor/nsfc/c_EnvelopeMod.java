/*
 * Maps a source value from m_basedOn through an envelope of percentage points onto the output
 * range. It then applies the result to a base value, either by adding it (m_type 0) or as a
 * percentage multiplier (m_type 1). Sources outside the input range are clamped or leave the base
 * unchanged, depending on the clamp flags. The two save methods write the same fields in the same
 * order, one by joining strings and one into a c_StringBuilder.
 */
package uk.seltedor.nsfc;

class c_EnvelopeMod extends c_LinearMod
{
	int m_type;
	float[] m_points;
	
	c_EnvelopeMod()
	{
		m_type=0;
		// Eleven points cover the input range in tenths, so point i sits i/10 of the way from
		// m_inputStart to m_inputEnd.
		m_points=new float[11];
	}

	public final c_EnvelopeMod m_EnvelopeMod_new()
	{
		super.m_LinearMod_new();
		return this;
	}

	@Override
	public final float p_Modify(float t_base)
	{
		float t_baseOn=m_basedOn.p_ModifiedValue();
		if(t_baseOn<m_inputStart){
			if(m_clampLow){
				t_baseOn=m_inputStart;
			}else{
				return t_base;
			}
		}
		if(t_baseOn>m_inputEnd){
			if(m_clampHigh){
				t_baseOn=m_inputEnd;
			}else{
				return t_base;
			}
		}
		// position within the 11 envelope points, which are percentages of the output range
		float t_modifier=(t_baseOn-m_inputStart)*10.0f/(m_inputEnd-m_inputStart);
		// Example: with an input range of 0..100 and a source of 35, the modifier is 3.5, so
		// t_mod1 is 3 and t_mod2 is 0.5, and points 3 and 4 are blended halfway. Only a source at
		// the exact end of the range gives 10, which has no point 11 to blend toward.
		int t_mod1=(int)t_modifier;
		float t_mod2=t_modifier-(float)t_mod1;
		if(t_mod1==10){
			t_modifier=bb_functions.g_Lerp(m_outputStart,m_outputEnd,m_points[10]/100.0f);
		}else{
			t_modifier=bb_functions.g_Lerp(m_outputStart,m_outputEnd,bb_functions.g_Lerp(m_points[t_mod1],m_points[t_mod1+1],t_mod2)/100.0f);
		}
		if(c_TweakValue.m_logging){
			bb_std_lang.print(m_name+" modifier type: "+String.valueOf(m_type));
		}
		if(m_type==0){
			if(c_TweakValue.m_logging){
				bb_std_lang.print("Additive Modifier: "+String.valueOf(t_modifier));
			}
			return t_base+t_modifier;
		}else if(m_type==1){
			if(c_TweakValue.m_logging){
				bb_std_lang.print("Multiplicative Modifier: "+String.valueOf(t_modifier));
			}
			// The modifier acts as a percentage here, so a modifier of 150 turns a base of 8 into
			// 12.
			return t_base*t_modifier/100.0f;
		}else{
			return 0.0f;
		}
	}

	@Override
	public final String p_SaveString(){
		String t_tv=bb_empty.g_emptyString;
		if(m_clampHigh){
			t_tv=t_tv+"HR";
		}
		if(m_clampLow){
			t_tv=t_tv+"LR";
		}
		String t_out="";
		if(m_type==0){
			t_out="   EnvelopeBuff:(";
		}else if(m_type==1){
			t_out="   EnvelopeMult:(";
		}
		t_out=t_out+(String.valueOf(m_name)+p_VersionString())+","+String.valueOf(m_inputname)+","+String.valueOf(m_inputStart)+","+String.valueOf(m_inputEnd)+","+String.valueOf(m_outputname)+","+String.valueOf(m_outputStart)+","+String.valueOf(m_outputEnd)+","+t_tv;
		// Points are written truncated to int, so any fractional percentage is lost when saved.
		for(int t_i=0;t_i<=10;t_i=t_i+1){
			t_out=t_out+(","+String.valueOf((int)m_points[t_i]));
		}
		return t_out+") TT:"+m_ToolTip;
	}

	@Override
	public final int p_SaveString2(c_StringBuilder t_buf)
	{
		if(m_type==0){
			t_buf.p_Append2(m_s_envBuff);
		}else if(m_type==1){
			t_buf.p_Append2(m_s_envMult);
		}
		t_buf.p_Append2(m_name);
		p_VersionString2(t_buf);
		t_buf.p_AppendChar(44);
		t_buf.p_Append2(m_inputname);
		t_buf.p_AppendChar(44);
		t_buf.p_Append7(m_inputStart);
		t_buf.p_AppendChar(44);
		t_buf.p_Append7(m_inputEnd);
		t_buf.p_AppendChar(44);
		t_buf.p_Append2(m_outputname);
		t_buf.p_AppendChar(44);
		t_buf.p_Append7(m_outputStart);
		t_buf.p_AppendChar(44);
		t_buf.p_Append7(m_outputEnd);
		t_buf.p_AppendChar(44);
		if(m_clampHigh){
			t_buf.p_Append2(m_s_HR);
		}
		if(m_clampLow){
			t_buf.p_Append2(m_s_LR);
		}
		for(int t_i=0;t_i<=10;t_i=t_i+1){
			t_buf.p_AppendChar(44);
			t_buf.p_Append((int)m_points[t_i]);
		}
		t_buf.p_Append2(m_s_EndLine);
		return 0;
	}

	@Override
	public final int p_SetFrom(c_TweakValue t_v)
	{
		bb_std_lang.print("Cloning Buffs not supported.");
		return 0;
	}

	static String m_s_EndLine;
	static String m_s_HR;
	static String m_s_LR;
	static String m_s_envBuff;
	static String m_s_envMult;
}
