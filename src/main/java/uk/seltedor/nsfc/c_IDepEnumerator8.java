/*
 * Abstract iterator handing out c_StringMap6 maps one at a time while p_HasNext is true.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator8
{
    public final c_IDepEnumerator8 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_StringMap6 p_NextObject();
}
