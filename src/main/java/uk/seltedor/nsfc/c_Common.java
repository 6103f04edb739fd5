/*
 * An empty class whose initializer only returns the same instance.
 */
package uk.seltedor.nsfc;

class c_Common
{

 public final c_Common m_Common_new()
 {
  return this;
 }

}
