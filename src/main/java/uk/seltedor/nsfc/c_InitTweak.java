/*
 * Lets a level script set a tweak's value when the level loads. p_Parse reads a tweak reference
 * and a value from the parse buffer into a pooled instance and appends it to the doodad gel.
 * p_ImprintInstance later copies the tweak and both stored values onto m_instance and calls
 * p_UpdateTweak there, which writes the value into the tweak. p_Update4 does nothing, so the tweak
 * is written only when the doodad is imprinted, never per frame.
 */
package uk.seltedor.nsfc;

// A class for setting the value of a tweak at level load.
// This is extremely hacky but will do the job :)
class c_InitTweak extends c_Doodad
{
	// The tweak we're setting and the value we're setting it to.
	c_TweakValue m_tweak = null;
	float m_value_float = 0.0f;
	String m_value_string = "";
	
	public static c_InitTweak m__Inst_Allocate(){
		c_Instantiatable ret;
		// When p_Alone reports true, a fresh instance comes from the factory; otherwise the pool's
		// next entry is reused, with its flags cleared before it is removed.
		if(m__inst_pool.p_Alone()){
			ret = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			ret = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_InitTweak)(ret);
	}
	public static c_InitTweak m__Inst_CreatePool(){
		return new c_InitTweak().m_InitTweak_new();
	}
	static c_InitTweak m__inst_pool;
	
	public final c_InitTweak m_InitTweak_new(){
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_InitTweak t_inst=bb_std_lang.as(c_InitTweak.class,m_instance);
		t_inst.m_tweak=m_tweak;
		t_inst.m_value_float=m_value_float;
		t_inst.m_value_string = m_value_string;
		// The write happens on the imprinted instance, after its fields are copied, so it uses the
		// values parsed for this doodad.
		t_inst.p_UpdateTweak();
		return 0;
	}

	@Override
	public final int p_Parse(String t_word){
		c_InitTweak t_done=m__Inst_Allocate();
		t_done.p_SetAllFlags(c_Language.m_Flags|2);
		// Read the name of the tweak we're applying
		c_Phrase t_tweakPh=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_done.m_tweak=t_tweakPh.p_PopTweakValue(null);
		// Read the value to set it to
		if(bb_std_lang.as(c_TweakValueFloat.class, t_done.m_tweak) != null)
			t_done.m_value_float=t_tweakPh.p_PopFloat(0.0f);
		else if(bb_std_lang.as(c_TweakValueString.class, t_done.m_tweak) != null || bb_std_lang.as(c_TweakValueColour.class, t_done.m_tweak) != null)
			t_done.m_value_string = t_tweakPh.p_PopString(bb_empty.g_emptyString);
		t_done.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_done);
		t_tweakPh.p_Shelve();
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel t_gel){
		return 0;
	}
	
	public final void p_UpdateTweak(){
		// Colour tweaks keep their value as text and parse it through p_SetFromString instead of
		// storing a typed value.
		if(bb_std_lang.as(c_TweakValueFloat.class, m_tweak) != null)
			bb_std_lang.as(c_TweakValueFloat.class, m_tweak).m_value=m_value_float;
		else if(bb_std_lang.as(c_TweakValueString.class, m_tweak) != null)
			bb_std_lang.as(c_TweakValueString.class, m_tweak).m_value=m_value_string;
		else if(bb_std_lang.as(c_TweakValueColour.class, m_tweak) != null)
			bb_std_lang.as(c_TweakValueColour.class, m_tweak).m_col.p_SetFromString(m_value_string, 0, -1);
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_InitTweak().m_InitTweak_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
