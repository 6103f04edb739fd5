/*
 * Abstract iterator over c_APIComponent items, stepped with p_NextObject while p_HasNext holds.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator5
{
    public final c_IDepEnumerator5 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_APIComponent p_NextObject();
}
