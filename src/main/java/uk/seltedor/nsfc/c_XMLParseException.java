/*
 * Exception type built through the DiddyException constructor from a message and a cause.
 */
package uk.seltedor.nsfc;

class c_XMLParseException extends c_DiddyException {
    public final c_XMLParseException m_XMLParseException_new(String str, ThrowableObject throwableObject) {
        super.m_DiddyException_new(str, throwableObject);
        return this;
    }
}
