/*
 * A throwable type whose initializer does nothing and returns itself.
 */
package uk.seltedor.nsfc;

class JsonError extends ThrowableObject {

	public final JsonError initJsonError() {
		return this;
	}

}
