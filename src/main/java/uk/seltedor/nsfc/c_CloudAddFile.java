/*
 * Doodad that asks c_Cloud to add a file by name and URL on every update. p_Parse takes an
 * instance from the class pool, sets its flags and reads both strings in that order, using empty
 * strings when they are missing, then appends the instance to the gel that receives doodads.
 * Imprinting copies the two strings to the new instance.
 */
package uk.seltedor.nsfc;

class c_CloudAddFile extends c_Doodad{
	/**
	 * Stays empty when p_Parse finds no name.
	 */
	String m_fileName=bb_empty.g_emptyString;
	String m_fileURL=bb_empty.g_emptyString;
	public final c_CloudAddFile m_CloudAddFile_new(){
		super.m_Doodad_new();
		return this;
	}
	public final int p_Update4(c_Gel t_g){
		c_Cloud.m_CommandAddFile(m_fileName,m_fileURL);
		return 0;
	}
	static c_CloudAddFile m__inst_pool;
	public static c_CloudAddFile m__Inst_CreatePool(){
		return (new c_CloudAddFile().m_CloudAddFile_new());
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_CloudAddFile().m_CloudAddFile_new());
	}
	public final int p_ImprintInstance(){
		c_CloudAddFile t_ch;
		
		super.p_ImprintInstance();
		t_ch=bb_std_lang.as(c_CloudAddFile.class,m_instance);
		t_ch.m_fileName=m_fileName;
		t_ch.m_fileURL=m_fileURL;
		return 0;
	}
	public static c_CloudAddFile m__Inst_Allocate(){
		c_CloudAddFile t_pool=m__inst_pool;
		// Reuse a pooled instance when one is available
		if(t_pool.p_Alone()){
			return (c_CloudAddFile)t_pool.p__Inst_Fact();
		}
		// Clear the pooled node's leftover flags before it is reused.
		t_pool.m_nxt.m__flags=0;
		return (c_CloudAddFile)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_pat){
		c_Phrase t_p;
		c_CloudAddFile t_cmd;
		
		t_cmd=c_CloudAddFile.m__Inst_Allocate();
		t_cmd.p_SetAllFlags(c_Language.m_Flags | 2);
		t_p=c_Phrase.m_ParseFromBuffer(null);
		t_p=t_p.p_PopTupleContents();
		t_cmd.m_fileName=t_p.p_PopString(bb_empty.g_emptyString);
		t_cmd.m_fileURL=t_p.p_PopString(bb_empty.g_emptyString);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_cmd);
		t_p.p_Shelve();
		return 0;
	}
}
