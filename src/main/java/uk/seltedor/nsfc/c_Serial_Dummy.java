/*
 * Parses a tuple whose first string names a content of the current parse parent, and makes that
 * content the shared parse-last result. When the lookup returns null, it uses a new bare
 * c_Serialisable carrying the name as its ref.
 */
package uk.seltedor.nsfc;

class c_Serial_Dummy extends c_BufferParsable{
	//Public.
	public final c_Serial_Dummy m_Serial_Dummy_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		String t_s=t_p.p_PopString(bb_empty.g_emptyString);
		c_Serialisable.m_parselast=c_Serialisable.m_parseparent.p_GetContent2(t_s);
		if(c_Serialisable.m_parselast==null){
			c_Serialisable.m_parselast=(new c_Serialisable()).m_Serialisable_new();
			c_Serialisable.m_parselast.m_ref=t_s;
		}
		t_p.p_Shelve();
		return 0;
	}
}
