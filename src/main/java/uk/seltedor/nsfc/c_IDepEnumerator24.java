/*
 * Abstract iterator yielding c_PackCounter items one at a time while p_HasNext is true.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator24
{
    public final c_IDepEnumerator24 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_PackCounter p_NextObject();
}
