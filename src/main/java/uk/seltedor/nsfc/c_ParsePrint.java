/*
 * Reads one tuple from the buffer and logs its first string, or a fixed placeholder message when
 * it has none.
 */
package uk.seltedor.nsfc;

class c_ParsePrint extends c_BufferParsable{
	public final c_ParsePrint m_ParsePrint_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		bb_disclog.g_DiscLog(t_p.p_PopString("NO STRING TO LOG"));
		t_p.p_Shelve();
		return 0;
	}
}
