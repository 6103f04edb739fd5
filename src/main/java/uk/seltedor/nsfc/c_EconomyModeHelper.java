/*
 * Parses the buffered phrase, shelves its tuple contents unread, and sets the loading screen's
 * update rate to 1.
 */
package uk.seltedor.nsfc;

class c_EconomyModeHelper extends c_BufferParsable{
	public final c_EconomyModeHelper m_EconomyModeHelper_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_line){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase.m_parsed.p_PopTupleContents().p_Shelve();
		c_GScreen.m_loading.updateRate=1;
		return 0;
	}
}
