/*
 * Pops the current scene origin off the origin stack and consumes the rest of the line.
 */
package uk.seltedor.nsfc;

class c_ParsePopOrigin extends c_SceneFactory{
	public final c_ParsePopOrigin m_ParsePopOrigin_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		c_SceneFactory.m_PopOrigin();
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
