/*
 * Selects the named texture group, default None, as the one later texture lines add to, creating
 * an empty list the first time a name is seen.
 */
package uk.seltedor.nsfc;

class c_ParseTextureGroup extends c_BufferParsable{
	public final c_ParseTextureGroup m_ParseTextureGroup_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		String t_nameGroup=t_p.p_PopString("None");
		if(c_ParseTextureGroup.m_textureGroups.p_Get(t_nameGroup)==null){
			c_StringList t_list=new c_StringList().m_StringList_new2();
			c_ParseTextureGroup.m_current=t_list;
			c_ParseTextureGroup.m_textureGroups.p_Set51(t_nameGroup,t_list);
		}else{
			c_ParseTextureGroup.m_current=c_ParseTextureGroup.m_textureGroups.p_Get(t_nameGroup);
		}
		return 0;
	}
	/**
	 * Maps group names to their lists of texture script names.
	 */
	static c_StringMap16 m_textureGroups;
	static c_StringList m_current;
}
