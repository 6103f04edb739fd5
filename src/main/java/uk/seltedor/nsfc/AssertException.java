/*
 * An exception whose init forwards message and cause to c_DiddyException and returns itself.
 */
package uk.seltedor.nsfc;

class AssertException extends c_DiddyException {
    public final AssertException init(String arg_message, ThrowableObject arg_cause) {
        super.m_DiddyException_new(arg_message, arg_cause);
        return this;
    }
}
