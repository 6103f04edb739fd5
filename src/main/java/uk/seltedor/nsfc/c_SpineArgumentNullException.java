package uk.seltedor.nsfc;

/**
 * A required spine argument was null or empty.
 */
class c_SpineArgumentNullException extends c_SpineException
{
	public final c_SpineArgumentNullException m_SpineArgumentNullException_new(String t_message){
		super.m_SpineException_new(t_message);
		return this;
	}
}
