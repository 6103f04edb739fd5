/*
 * Doodad that asks c_Cloud to add a catalogue by name and URL each time it updates. Parsing takes
 * an instance from the class pool and sets its flags. It then reads the name and URL from the
 * buffered phrase, each empty when absent, and appends the instance to the gel that receives
 * doodads. Imprinting copies both strings to the new instance.
 */
package uk.seltedor.nsfc;

class c_CloudAddCatalogue extends c_Doodad{
	/**
	 * Empty is also what p_Parse stores when a value is missing.
	 */
	String m_catName=bb_empty.g_emptyString;
	String m_catURL=bb_empty.g_emptyString;
	public final c_CloudAddCatalogue m_CloudAddCatalogue_new(){
		super.m_Doodad_new();
		return this;
	}
	public final int p_Update4(c_Gel t_g){
		c_Cloud.m_CommandAddCatalogue(m_catName,m_catURL);
		return 0;
	}
	static c_CloudAddCatalogue m__inst_pool;
	public static c_CloudAddCatalogue m__Inst_CreatePool(){
		return (new c_CloudAddCatalogue().m_CloudAddCatalogue_new());
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_CloudAddCatalogue().m_CloudAddCatalogue_new());
	}
	public final int p_ImprintInstance(){
		c_CloudAddCatalogue t_ch;
		
		super.p_ImprintInstance();
		t_ch=bb_std_lang.as(c_CloudAddCatalogue.class,m_instance);
		// Strings are immutable, so sharing them between template and instance is enough.
		t_ch.m_catName=m_catName;
		t_ch.m_catURL=m_catURL;
		return 0;
	}
	public static c_CloudAddCatalogue m__Inst_Allocate(){
		c_CloudAddCatalogue t_pool=m__inst_pool;
		// Reuse a pooled instance when one is available
		if(t_pool.p_Alone()){
			return (c_CloudAddCatalogue)t_pool.p__Inst_Fact();
		}
		// Clear the pooled node's leftover flags before it is reused.
		t_pool.m_nxt.m__flags=0;
		return (c_CloudAddCatalogue)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_pat){
		c_Phrase t_p;
		c_CloudAddCatalogue t_cmd;
		
		t_cmd=c_CloudAddCatalogue.m__Inst_Allocate();
		t_cmd.p_SetAllFlags(c_Language.m_Flags | 2);
		t_p=c_Phrase.m_ParseFromBuffer(null);
		t_p=t_p.p_PopTupleContents();
		t_cmd.m_catName=t_p.p_PopString(bb_empty.g_emptyString);
		t_cmd.m_catURL=t_p.p_PopString(bb_empty.g_emptyString);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_cmd);
		t_p.p_Shelve();
		return 0;
	}
}
