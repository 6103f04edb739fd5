/*
 * Builds a c_GelEmitter from a parsed tuple of name, template pattern and an optional output mode.
 * The emitter is then appended to the scene content.
 */
package uk.seltedor.nsfc;

class Emitter_Factory extends c_SceneFactory
{
	public final Emitter_Factory m_Emitter_Factory_new()
	{
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public final int p_Parse(String t_name)
	{
		c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null);
		phrase = phrase.p_PopTupleContents();
		c_ListWithIndex2 index = new c_ListWithIndex2().m_ListWithIndex_new();
		String name = phrase.p_PopString(bb_empty.g_emptyString);
		String templates = phrase.p_PopString(bb_empty.g_emptyString);
		// Graphical elements of the screen being loaded that match the pattern are gathered into
		// index.
		c_GScreen.m_loading.getGraphicalElements(index, templates);
		if(index.p_Count() == 0)
		{
			c_Language.m_ParseError("No matching templates for Emitter:", false);
		}
		c_GelEmitter gelEmitter = c_GelEmitter.m_Create(index, name);
		templates = phrase.p_PopString(bb_empty.g_emptyString);
		// The third string reuses templates; only the exact value Global sends output to the
		// loading screen's root.
		if(templates.compareTo("Global") == 0)
		{
			gelEmitter.m_parentOutputTo = c_GScreen.m_loading.root;
		}
		phrase.p_Shelve();
		c_SceneFactory.m_AppendToContent(gelEmitter);
		return 0;
	}
}
