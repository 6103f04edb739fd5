/*
 * Expands the current line into the shared dereferenced buffer up to the opening parenthesis (code
 * 40). It writes '(' at that position and looks up the word that matches the name plus the
 * parenthesis. Parsing is then handed to that word's parser. Errors it throws go to the parse
 * buffer's exception handler with the current file and line.
 */
package uk.seltedor.nsfc;

class c_MacroCommand extends c_BufferParsable{
	static int[] m_dereferenced;
	public final c_MacroCommand m_MacroCommand_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String word){
		int parenWord=c_ParseBuffer.m_ExpandLine(m_dereferenced,0,false,40);
		c_MacroCommand.m_dereferenced[parenWord]=40;
		c_Node8 word2=c_ParseBuffer.m_words.p_GetNodeMatchingAt2(c_MacroCommand.m_dereferenced,0,parenWord+1);
		if(word2!=null){
			c_BufferParsable caller=null;
			try{
				caller=(c_BufferParsable)word2.p_Value();
				caller.p_Parse(word2.p_Key());
			}catch(ThrowableObject e){
				c_ParseBuffer.m_exceptionHandler.p_Handle(e,c_ParseBuffer.m_sourcefile.file,c_ParseBuffer.m_linecount);
			}
		}
		return 0;
	}
}
