/*
 * Abstract iterator over c_TNation items; p_HasNext tells whether p_NextObject has more.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator7
{
    public final c_IDepEnumerator7 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_TNation p_NextObject();
}
