/*
 * When this token is parsed, it pauses language parsing, turns progress logging on, clears the
 * reparse flag and advances the parse buffer to its next line.
 */
package uk.seltedor.nsfc;

class c_UIScriptParseStopper extends c_BufferParsable{
	public c_UIScriptParseStopper m_UIScriptParseStopper_new(){
		super.m_BufferParsable_new();
		return this;
	}
	public int p_Parse(String word){
		c_Language.m_pauseParsing = true;
		c_Language.m_logProgress = true;
		c_DebugStopper.m_okToReparse = false;
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
