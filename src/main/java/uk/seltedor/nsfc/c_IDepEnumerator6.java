/*
 * Abstract iterator yielding c_Person_Player items; p_HasNext reports whether more are left.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator6
{
    public final c_IDepEnumerator6 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_Person_Player p_NextObject();
}
