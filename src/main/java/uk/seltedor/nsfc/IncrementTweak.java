/*
 * A pooled doodad that raises a float tweak value by one on each update and wraps it back to a
 * minimum once it passes a maximum. Parsing reads four comma-separated parameters and configures a
 * freshly allocated, registered instance from them.
 */
package uk.seltedor.nsfc;

class IncrementTweak extends c_Doodad {
	static IncrementTweak m__inst_pool;
	float m_min=.0f;
	float m_max=.0f;
	c_TweakValueFloat m_tweak=null;
	
	public final IncrementTweak m_IncrementTweak_new(){
		super.m_Doodad_new();
		return this;
	}
	
	public static IncrementTweak m__Inst_CreatePool(){
		return new IncrementTweak().m_IncrementTweak_new();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return IncrementTweak.m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new IncrementTweak().m_IncrementTweak_new();
	}
	
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		IncrementTweak t_clone=bb_std_lang.as(IncrementTweak.class, m_instance);
		t_clone.m_min=m_min;
		t_clone.m_max=m_max;
		// The clone shares the same tweak object rather than a copy.
		t_clone.m_tweak=m_tweak;
		return 0;
	}
	
	@Override
	public final int p_Shelve(){
		// Cleared so a shelved instance holds no tweak, and p_Update4 skips a null tweak.
		m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	
	public static IncrementTweak m__Inst_Allocate(){
		IncrementTweak t_obj=IncrementTweak.m__inst_pool;
		// If the pool is alone it has nothing spare, so a new instance is built; otherwise the
		// next pooled one is unlinked with its flags cleared.
		if(t_obj.p_Alone()){
			return (IncrementTweak)t_obj.p__Inst_Fact();
		}else{
			t_obj.m_nxt.m__flags=0;
			return (IncrementTweak)t_obj.m_nxt.p_Remove3();
		}
	}
	
	public final int p_Configure6(String[] t_params){
		// The fields are set on the newly allocated instance, not on this one.
		IncrementTweak t_ge=IncrementTweak.m__Inst_Allocate();
		t_ge.p_SetAllFlags(c_Language.m_Flags);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_ge);
		t_ge.m_tweak=c_TweakValueFloat.m_Get(t_params[0],t_params[1]);
		t_ge.m_min=c_MathUtils.m_EvalFloat2(t_params[2],0);
		t_ge.m_max=c_MathUtils.m_EvalFloat2(t_params[3],0);
		return 0;
	}
	
	@Override
	public final int p_Parse(String t_word){
		p_Configure6(c_LegacyParser.m_ParseParamsFromBuffer(4,2,","));
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel t_ge){
		if(m_tweak!=null){
			// With min 0 and max 3, the value runs 0, 1, 2, 3, then 4 exceeds 3 and resets to 0.
			m_tweak.m_value+=1.0f;
			if(m_tweak.m_value>m_max){
				m_tweak.m_value=m_min;
			}
		}
		return 0;
	}
}
