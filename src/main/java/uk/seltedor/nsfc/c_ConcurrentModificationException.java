/*
 * Exception type built by passing its message and cause straight to the c_DiddyException
 * initializer.
 */
package uk.seltedor.nsfc;

class c_ConcurrentModificationException extends c_DiddyException
{

 public final c_ConcurrentModificationException m_ConcurrentModificationException_new(String message, ThrowableObject cause)
 {
  super.m_DiddyException_new(message, cause);
  return this;
 }

}
