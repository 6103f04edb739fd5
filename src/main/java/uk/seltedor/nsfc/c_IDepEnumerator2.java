/*
 * Abstract iterator returning Command objects through p_NextObject, with p_HasNext reporting
 * whether more remain.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator2
{
    public final c_IDepEnumerator2 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract Command p_NextObject();
}
