package uk.seltedor.nsfc;

class AssertException extends DiddyException {
    /**
     * Only forwards message and cause to DiddyException, returning this so calls can be chained.
     */
    public final AssertException init(String arg_message, ThrowableObject arg_cause) {
        super.init(arg_message, arg_cause);
        return this;
    }
}
