/*
 * No-op callbacks: parse exceptions are ignored, no prefix is consumed, and moving to the next
 * line does nothing.
 */
package uk.seltedor.nsfc;

class c_DefaultCallbacks implements c_IParseExceptionHandler,c_IPrefixParser,c_INextLine
{
	
	// Global Attributes
	static c_DefaultCallbacks m_inst;
	// Instance Methods
	public final c_DefaultCallbacks m_DefaultCallbacks_new()
	{
		return this;
	}
	@Override
	public final int p_Handle(ThrowableObject t_ex,String t_file,int t_line)
	{
		return 0;
	}
	@Override
	public final int p_ParsePrefix(String t_source,int t_at)
	{
		// Returning the start index unchanged means zero characters of prefix were read.
		return t_at;
	}
	@Override
	public final int p_NextLine()
	{
		return 0;
	}
}
