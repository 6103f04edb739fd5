/*
 * Abstract iterator over c_Person_Staff items; p_HasNext tells whether p_NextObject has more.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator23
{
    public final c_IDepEnumerator23 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_Person_Staff p_NextObject();
}
