/*
 * Abstract iterator over c_TFixture items, with p_HasNext reporting whether more remain.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator9
{
    public final c_IDepEnumerator9 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_TFixture p_NextObject();
}
