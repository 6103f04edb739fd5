/*
 * A pooled doodad that shows a float tweak value as text in a GelText, with an optional prefix,
 * suffix, plural suffix and a fixed number of decimal places. Parse reads comma-separated
 * parameters: the tweak lookup pair, then optional texts and a decimal-places expression. When
 * localise is set, the texts go through the GUI text lookup. Update rebuilds the text only when
 * the value changes and adds '+' signs according to alwaysSign and zeroSign.
 */
package uk.seltedor.nsfc;

class c_Readout extends c_Doodad{
	boolean m_alwaysSign;
	boolean m_localise;
	boolean m_zeroSign;
	c_TweakValueFloat m_source;
	float m_currentValue;
	String m_prefix;
	String m_suffix;
	String m_pluralsuffix;
	int m_decimalPlaces;
	/**
	 * These flags are set on the object Parse is called on; Parse copies them onto each instance
	 * it allocates instead of reading them from the script.
	 */
	public final c_Readout m_Readout_new(boolean t_alwaysSign,boolean t_localise,boolean t_zeroSign){
		super.m_Doodad_new();
		m_alwaysSign=t_alwaysSign;
		m_localise=t_localise;
		m_zeroSign=t_zeroSign;
		return this;
	}
	c_Readout(){
		m_alwaysSign=false;
		m_localise=false;
		m_zeroSign=false;
		m_source=null;
		m_currentValue=0.0F;
		m_prefix=bb_empty.g_emptyString;
		m_suffix=bb_empty.g_emptyString;
		m_pluralsuffix=bb_empty.g_emptyString;
		m_decimalPlaces=0;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Readout t_inst=bb_std_lang.as(c_Readout.class,m_instance);
		t_inst.m_source=m_source;
		// offset so the first update always redraws the text
		if(m_source!=null){
			t_inst.m_currentValue=m_source.p_Output()+1875473300.0F;
		}
		t_inst.m_prefix=m_prefix;
		t_inst.m_suffix=m_suffix;
		t_inst.m_pluralsuffix=m_pluralsuffix;
		t_inst.m_decimalPlaces=m_decimalPlaces;
		t_inst.m_alwaysSign=m_alwaysSign;
		t_inst.m_localise=m_localise;
		t_inst.m_zeroSign=m_zeroSign;
		return 0;
	}
	@Override
	public final int p_Parse(String t_pa){
		// The first two parameters are indexed without a length check and form the tweak lookup
		// pair; indexes 2 to 5 are optional.
		String[] t_p=c_LegacyParser.m_ParseParamsFromBuffer(2,2,",");
		c_Readout t_inst=m__Inst_Allocate();
		t_inst.p_SetAllFlags(c_Language.m_Flags);
		t_inst.m_alwaysSign=m_alwaysSign;
		t_inst.m_localise=m_localise;
		t_inst.m_zeroSign=m_zeroSign;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_inst);
		t_inst.m_source=c_TweakValueFloat.m_Get(t_p[0],t_p[1]);
		if(!c_Language.m_suppressErrors && t_inst.m_source==null){
			bb_disclog.g_DiscLog("UISCRIPT ERROR: Tweak value ("+t_p[0]+","+t_p[1]+") doesn't exist or is not a valid Float tweak value");
		}
		if(t_inst.m_source!=null){
			// As in imprinting, the large offset keeps the stored value away from the real output,
			// so the first update draws the text.
			t_inst.m_currentValue=t_inst.m_source.p_Output()+183475780000.0F;
		}
		if(bb_std_lang.length(t_p)>2){
			if(m_localise){
				t_inst.m_prefix=c_GUIInterface.get().getText(t_p[2]);
			}else{
				t_inst.m_prefix=t_p[2];
			}
		}
		if(bb_std_lang.length(t_p)>3){
			if(m_localise){
				t_inst.m_suffix=c_GUIInterface.get().getText(t_p[3]);
			}else{
				t_inst.m_suffix=t_p[3];
			}
		}
		if(bb_std_lang.length(t_p)>4){
			if(m_localise){
				t_inst.m_pluralsuffix=c_GUIInterface.get().getText(t_p[4]);
			}else{
				t_inst.m_pluralsuffix=t_p[4];
			}
		}else{
			// With no plural suffix given, the singular suffix is used for every value.
			t_inst.m_pluralsuffix=t_inst.m_suffix;
		}
		if(bb_std_lang.length(t_p)>5 && t_p[5].length()>0){
			// The expression result is truncated to int; when it is missing or empty, the text
			// shows no decimals.
			t_inst.m_decimalPlaces=(int)c_MathUtils.m_EvalFloat2(t_p[5],0);
		}else{
			t_inst.m_decimalPlaces=0;
		}
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_g){
		if(m_source==null){
			return 0;
		}
		float t_newval=m_source.p_Output();
		if(t_newval!=m_currentValue){
			// count integer digits (plus sign) to size the formatted text
			int t_neededlength=1;
			float t_d=10.0F;
			while(bb_math2.g_Abs2(t_newval)>=t_d){
				t_d*=10.0F;
				t_neededlength+=1;
			}
			if(t_newval<0.0F){
				t_neededlength+=1;
			}
			// Examples: 12.5 with 1 place gives a needed length of 4, so "12.5" stays as it is; 3
			// with 2 places turns "3.0" into "3.00" by padding.
			String t_ts=String.valueOf(t_newval);
			if(m_decimalPlaces>0){
				t_neededlength+=1;
				if(t_ts.length()<t_neededlength){
					t_ts=t_ts+".";
				}
			}
			t_neededlength=t_neededlength+m_decimalPlaces;
			if(t_neededlength>t_ts.length()){
				while(t_neededlength>t_ts.length()){
					t_ts=t_ts+"0";
				}
			}else{
				if(t_neededlength<t_ts.length()){
					// This cuts the text rather than rounding it, so 7.25 with 0 places shows "7".
					t_ts=bb_std_lang.slice(t_ts,0,t_neededlength);
				}
			}
			// Negative values already carry '-' from String.valueOf; zero gets '+' only when
			// m_zeroSign is also set.
			if(m_alwaysSign){
				if(t_newval>0.0F){
					t_ts="+"+t_ts;
				}else{
					if(t_newval==0.0F && m_zeroSign){
						t_ts="+"+t_ts;
					}
				}
			}
			// Only exactly 1.0 takes the singular suffix; values such as 1.5 or -1 take the plural
			// suffix.
			if(t_newval==1.0F){
				bb_std_lang.as(c_GelText.class,t_g).p_SetText(m_prefix+t_ts+m_suffix);
			}else{
				bb_std_lang.as(c_GelText.class,t_g).p_SetText(m_prefix+t_ts+m_pluralsuffix);
			}
			m_currentValue=t_newval;
		}
		return 0;
	}
	@Override
	public final int p_Shelve(){
		// Clears the source and the texts so a pooled instance holds no stale references; decimals
		// and flags are set again on the next imprint or parse.
		m_source=null;
		m_prefix=bb_empty.g_emptyString;
		m_suffix=bb_empty.g_emptyString;
		m_pluralsuffix=bb_empty.g_emptyString;
		super.p_Shelve();
		return 0;
	}
	/**
	 * Reuses the first pooled instance after clearing its flags, or builds a new one when the pool
	 * head is alone.
	 */
	public static c_Readout m__Inst_Allocate(){
		c_Readout t_pool=c_Readout.m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_Readout)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_Readout)t_pool.m_nxt.p_Remove3();
	}
	public static c_Readout m__Inst_CreatePool(){
		return new c_Readout().m_Readout_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_Readout().m_Readout_new2();
	}
	static c_Readout m__inst_pool;
	public final c_Readout m_Readout_new2(){
		super.m_Doodad_new();
		return this;
	}
}
