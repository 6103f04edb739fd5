/*
 * Abstract iterator yielding c_Messages objects; p_HasNext says whether another p_NextObject
 * result exists.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator20
{
    public final c_IDepEnumerator20 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_Messages p_NextObject();
}
