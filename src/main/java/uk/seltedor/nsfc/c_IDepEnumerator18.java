/*
 * Abstract iterator handing out c_CoachingCard items one at a time while p_HasNext is true.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator18
{
    public final c_IDepEnumerator18 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_CoachingCard p_NextObject();
}
