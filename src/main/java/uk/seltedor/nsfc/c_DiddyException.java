package uk.seltedor.nsfc;

/**
 * Base of the framework's exceptions: a message and the exception that caused it, if any.
 */
class c_DiddyException extends ThrowableObject
{
	String m_message=bb_empty.g_emptyString;
	ThrowableObject m_cause=null;
	public final c_DiddyException m_DiddyException_new(String t_message,ThrowableObject t_cause){
		m_message=t_message;
		m_cause=t_cause;
		return this;
	}
	public final String p_Message(){
		return m_message;
	}
	public final ThrowableObject p_Cause(){
		return m_cause;
	}
	/**
	 * The message, followed by the cause's when there is one.
	 */
	public String p_ToString(){
		String t_s=getClass().getSimpleName()+": "+m_message;
		if(m_cause!=null){
			t_s=t_s+"\nCaused by "+m_cause.getMessage();
		}
		return t_s;
	}
	@Override
	public String getMessage(){
		return p_ToString();
	}
}
