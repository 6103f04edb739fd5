/*
 * Registers a texture under its script name and system name and, when a texture group is selected,
 * adds the script name to that group.
 */
package uk.seltedor.nsfc;

class c_ParseTexture extends c_BufferParsable{
	boolean m_filled;
	public final c_ParseTexture m_ParseTexture_new(boolean t_f){
		super.m_BufferParsable_new();
		this.m_filled=false;
		this.m_filled=t_f;
		return this;
	}
	public final c_ParseTexture m_ParseTexture_new2(){
		super.m_BufferParsable_new();
		this.m_filled=false;
		return this;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		String t_textureNameUIScript=t_p.p_PopString(bb_empty.g_emptyString);
		String t_textureNameSystem=t_p.p_PopString(bb_empty.g_emptyString);
		if(c_ParseTextureGroup.m_current!=null){
			c_ParseTextureGroup.m_current.p_AddLast9(t_textureNameUIScript);
		}
		// Java evaluates arguments left to right, so the four remaining integers are popped in
		// order with defaults 1, 0, 0 and 1.
		AtlasManager.getTexture(t_textureNameUIScript,t_textureNameSystem,t_p.p_PopInt(1),t_p.p_PopInt(0),t_p.p_PopInt(0),t_p.p_PopInt(1));
		t_p.p_Shelve();
		return 0;
	}
}
