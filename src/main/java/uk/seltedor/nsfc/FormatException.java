/*
 * An exception subclass whose init forwards the message and cause unchanged to its base class and
 * returns this.
 */
package uk.seltedor.nsfc;

class FormatException extends c_DiddyException
{
    public final FormatException m_FormatException_new(String message, ThrowableObject cause)
    {
        super.m_DiddyException_new(message, cause);
        return this;
    }
}
