/*
 * Parses one tuple, builds a pooled embed gel from its first string, appends it to the screen,
 * then shelves the phrase.
 */
package uk.seltedor.nsfc;

class c_Embed_Factory extends c_SceneFactory{
	public final c_Embed_Factory m_Embed_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_line){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelEmbed t_e=c_GelEmbed.m__Inst_Allocate();
		t_e.m_embedref=t_p.p_PopString(bb_empty.g_emptyString);
		c_SceneFactory.m_AppendToScreen(t_e);
		t_p.p_Shelve();
		return 0;
	}
}
