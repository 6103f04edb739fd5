/*
 * Abstract iterator over c_ManagerCard items; p_HasNext tells whether p_NextObject has more.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator19
{
    public final c_IDepEnumerator19 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_ManagerCard p_NextObject();
}
