/*
 * A conditional scene-script branch that tests a tweak value against a float range or a string,
 * and pumps its true chain while the test holds. Parse builds a configured instance from buffer
 * parameters and hands it to the parser as the pending branch. Instances come from a pool, and
 * ImprintInstance copies the test fields onto the live instance. Update4 uses flag 16 to remember
 * that the branch was active, so the chain is rearmed only when the test turns false.
 */
package uk.seltedor.nsfc;

class c_DoIf extends c_Branch{
	static c_DoIf m__inst_pool;
	/**
	 * When false, the result is inverted, so the branch runs while the value is outside the range
	 * or unequal.
	 */
	boolean m_value=true;
	float m_min=0.0f;
	float m_max=0.0f;
	String m_str=bb_empty.g_emptyString;
	c_TweakValue m_tweak=null;
	c_DoIf m_DoIf_new(boolean t_v){
		super.m_Branch_new();
		m_value=t_v;
		return this;
	}
	c_DoIf m_DoIf_new2(){
		super.m_Branch_new();
		return this;
	}
	public static c_DoIf m__Inst_CreatePool(){
		return new c_DoIf().m_DoIf_new2();
	}
	public c_Instantiatable p__Inst_Pool(){
		return c_DoIf.m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return new c_DoIf().m_DoIf_new2();
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_DoIf cdi=bb_std_lang.as(c_DoIf.class,this.m_instance);
		cdi.m_min=this.m_min;
		cdi.m_max=this.m_max;
		cdi.m_str=this.m_str;
		cdi.m_tweak=this.m_tweak;
		cdi.m_value=this.m_value;
		return 0;
	}
	public int p_Shelve(){
		// The tweak reference is cleared before the base shelving runs.
		this.m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	static c_DoIf m__Inst_Allocate(){
		c_DoIf t_pool=c_DoIf.m__inst_pool;
		// An empty pool produces a fresh object; otherwise the next pooled object has its flags
		// reset and is then unlinked.
		if(t_pool.p_Alone()){
			return (c_DoIf)t_pool.p__Inst_Fact();
		}else{
			t_pool.m_nxt.m__flags=0;
			return (c_DoIf)t_pool.m_nxt.p_Remove3();
		}
	}
	public c_DoIf p_Configure7(String t_word,String[] t_params){
		c_DoIf cdi=c_DoIf.m__Inst_Allocate();
		cdi.p_SetAllFlags(c_Language.m_Flags);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(cdi);
		// The first two parameters pick the tweak. The third is the minimum or the string to
		// match, and a fourth parameter, if present, is the maximum.
		cdi.m_tweak=c_TweakValue.m_Get(t_params[0],t_params[1]);
		cdi.m_value=m_value;
		if(bb_std_lang.as(c_TweakValueFloat.class,cdi.m_tweak)!=null){
			cdi.m_min=c_MathUtils.m_EvalFloat2(t_params[2],0);
			if(bb_std_lang.length(t_params)>3){
				cdi.m_max=c_MathUtils.m_EvalFloat2(t_params[3],0);
			}else{
				cdi.m_max=cdi.m_min;
			}
		}else if(bb_std_lang.as(c_TweakValueString.class,cdi.m_tweak)!=null){
			cdi.m_str=t_params[2];
		}
		return cdi;
	}
	public int p_Parse(String t_word){
		c_ParseBranch.m_PendingBranch=this.p_Configure7(t_word,c_LegacyParser.m_ParseParamsFromBuffer(3,2,","));
		return 0;
	}
	public int p_Update4(c_Gel t_ge){
		// If the tweak is neither kind, the test stays false.
		boolean t_shouldLoad=false;
		if(bb_std_lang.as(c_TweakValueFloat.class,this.m_tweak)!=null){
			float t_f=bb_std_lang.as(c_TweakValueFloat.class,this.m_tweak).p_Output();
			t_shouldLoad=t_f>=this.m_min && t_f<=this.m_max;
			t_shouldLoad=t_shouldLoad==this.m_value;
		}else if(bb_std_lang.as(c_TweakValueString.class,this.m_tweak)!=null){
			t_shouldLoad=bb_std_lang.as(c_TweakValueString.class,this.m_tweak).m_value.compareTo(this.m_str)==0;
			t_shouldLoad=t_shouldLoad==this.m_value;
		}
		if(t_shouldLoad){
			this.p_SetFlags(16);
			if(this.m_trueChain!=null){
				this.m_trueChain.p_Pump2(t_ge);
			}
		}else if((this.p_GetFlags() & 16)!=0){
			if(this.m_trueChain!=null){
				this.m_trueChain.p_Rearm(t_ge);
			}
			if((this.p_GetFlags() & 8)!=0){
				this.p_ClearFlags(1);
			}
		}
		return 0;
	}
}
