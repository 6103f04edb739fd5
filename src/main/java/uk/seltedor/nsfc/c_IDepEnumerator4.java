/*
 * Abstract iterator handing out c_IntBox values; p_HasNext says whether another one remains.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator4
{
    public final c_IDepEnumerator4 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_IntBox p_NextObject();
}
