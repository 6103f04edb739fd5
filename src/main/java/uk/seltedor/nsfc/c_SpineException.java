package uk.seltedor.nsfc;

/**
 * An error in spine skeleton data or its use.
 */
class c_SpineException extends ThrowableObject
{
	String m_message=bb_empty.g_emptyString;
	public final c_SpineException m_SpineException_new(String t_message){
		m_message=t_message;
		return this;
	}
	@Override
	public String getMessage(){
		return m_message;
	}
}
