/*
 * Doodad that copies one tweak value onto another on each update. Parsing reads the source and
 * then the destination from the same phrase, in that order, applies the language flags and
 * caveats, and appends the instance to the gel that receives doodads. Imprinting hands both
 * references to the new instance, and shelving drops them.
 */
package uk.seltedor.nsfc;

class c_CloneTweak extends c_Doodad{
	c_TweakValue m_src=null;
	c_TweakValue m_dst=null;
	public final c_CloneTweak m_CloneTweak_new(){
		super.m_Doodad_new();
		return this;
	}
	public final int p_Update4(c_Gel t_g){
		// Both tweaks must be set, as p_Parse or an imprint does; after p_Shelve they are null.
		m_dst.p_SetFrom(m_src);
		return 0;
	}
	static c_CloneTweak m__inst_pool;
	public static c_CloneTweak m__Inst_CreatePool(){
		return (new c_CloneTweak().m_CloneTweak_new());
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_CloneTweak().m_CloneTweak_new());
	}
	public final int p_ImprintInstance(){
		c_CloneTweak t_ch;
		
		super.p_ImprintInstance();
		t_ch=bb_std_lang.as(c_CloneTweak.class,m_instance);
		// References are shared, so the template and instance act on the same tweak values.
		t_ch.m_src=m_src;
		t_ch.m_dst=m_dst;
		return 0;
	}
	public final int p_Shelve(){
		super.p_Shelve();
		// A shelved instance keeps no tweak references while it waits in the pool.
		m_src=null;
		m_dst=null;
		return 0;
	}
	public static c_CloneTweak m__Inst_Allocate(){
		c_CloneTweak t_pool=m__inst_pool;
		// Reuse a pooled instance when one is available
		if(t_pool.p_Alone()){
			return (c_CloneTweak)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_CloneTweak)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_pat){
		c_Phrase t_p;
		c_CloneTweak t_cmd;
		
		t_p=c_Phrase.m_ParseFromBuffer(null);
		t_p=t_p.p_PopTupleContents();
		t_cmd=c_CloneTweak.m__Inst_Allocate();
		t_cmd.p_SetAllFlags(c_Language.m_Flags);
		t_cmd.m_src=bb_stringutils.g_GetTweakUsingParameters(t_p);
		t_cmd.m_dst=bb_stringutils.g_GetTweakUsingParameters(t_p);
		t_cmd.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_cmd);
		t_p.p_Shelve();
		return 0;
	}
}
