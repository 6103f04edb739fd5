/*
 * Abstract iterator handing out c_Person objects; p_HasNext reports whether more are left.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator22
{
    public final c_IDepEnumerator22 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_Person p_NextObject();
}
