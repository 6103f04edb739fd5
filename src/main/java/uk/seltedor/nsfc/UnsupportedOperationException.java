/*
 * Exception type built through the chained constructor, which passes the message and cause to its
 * c_DiddyException base.
 */
package uk.seltedor.nsfc;

class UnsupportedOperationException extends c_DiddyException
{
	public final UnsupportedOperationException m_UnsupportedOperationException_new(String message, ThrowableObject cause)
	{
		super.m_DiddyException_new(message, cause);
		return this;
	}
}
