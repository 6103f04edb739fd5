/*
 * A pooled doodad that writes a fresh random number into a float tweak value on every update.
 * Parse reads a tuple of two lookup strings naming the tweak, followed by min and max floats (each
 * defaulting to 0) and then caveats, and it appends the instance to the doodads gel. Imprinting
 * copies min, max and the tweak reference onto the instance. Shelving clears the tweak reference
 * before the base shelve runs.
 */
package uk.seltedor.nsfc;

class c_RandomTweak extends c_Doodad{
	float m_min;
	float m_max;
	c_TweakValueFloat m_tweak;
	c_RandomTweak(){
		m_min=0.0F;
		m_max=0.0F;
		m_tweak=null;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_RandomTweak t_ri=bb_std_lang.as(c_RandomTweak.class,m_instance);
		t_ri.m_min=m_min;
		t_ri.m_max=m_max;
		t_ri.m_tweak=m_tweak;
		return 0;
	}
	@Override
	public final int p_Parse(String t_parseString){
		c_Phrase.m_ParseFromBuffer(null);
		c_RandomTweak t_inst=m__Inst_Allocate();
		t_inst.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_r=c_Phrase.m_parsed.p_PopTupleContents();
		// Both strings are popped in order as the lookup pair. If the lookup returns null, m_tweak
		// stays null and updates do nothing.
		t_inst.m_tweak=c_TweakValueFloat.m_Get(t_r.p_PopString(bb_empty.g_emptyString),t_r.p_PopString(bb_empty.g_emptyString));
		t_inst.m_min=t_r.p_PopFloat(0.0F);
		t_inst.m_max=t_r.p_PopFloat(0.0F);
		t_inst.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_inst);
		t_r.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_g){
		c_TweakValueFloat t_t=m_tweak;
		if(t_t!=null){
			// The cast drops the fraction of the random value, so only whole numbers are written.
			t_t.m_value=(int)bb_random.g_Rnd2(m_min,m_max);
		}
		return 0;
	}
	@Override
	public final int p_Shelve(){
		m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	public static c_RandomTweak m__Inst_Allocate(){
		c_RandomTweak t_pool=c_RandomTweak.m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_RandomTweak)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_RandomTweak)t_pool.m_nxt.p_Remove3();
	}
	public static c_RandomTweak m__Inst_CreatePool(){
		return new c_RandomTweak().m_RandomTweak_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_RandomTweak().m_RandomTweak_new();
	}
	static c_RandomTweak m__inst_pool;
	public final c_RandomTweak m_RandomTweak_new(){
		super.m_Doodad_new();
		return this;
	}
}
