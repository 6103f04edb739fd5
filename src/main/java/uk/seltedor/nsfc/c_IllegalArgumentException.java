/*
 * Exception type whose constructor passes a message and a cause straight to c_DiddyException.
 */
package uk.seltedor.nsfc;

class c_IllegalArgumentException extends c_DiddyException
{
	public final c_IllegalArgumentException m_IllegalArgumentException_new(String t_message,ThrowableObject t_cause){
		super.m_DiddyException_new(t_message,t_cause);
		return this;
	}
}
