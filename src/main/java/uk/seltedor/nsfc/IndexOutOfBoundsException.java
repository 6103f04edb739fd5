package uk.seltedor.nsfc;

/**
 * Within this package, this class shadows java.lang.IndexOutOfBoundsException.
 */
class IndexOutOfBoundsException extends DiddyException {
	
	public final IndexOutOfBoundsException m_IndexOutOfBoundsException_new(String t_message,ThrowableObject t_cause){
		super.m_DiddyException_new(t_message,t_cause);
		return this;
	}
}
