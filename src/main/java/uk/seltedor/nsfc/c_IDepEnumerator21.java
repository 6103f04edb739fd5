/*
 * Abstract iterator over c_TContinent items, stepped with p_NextObject while p_HasNext holds.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator21
{
    public final c_IDepEnumerator21 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_TContinent p_NextObject();
}
