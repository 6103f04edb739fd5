/*
 * Abstract iterator over c_ConsoleEntry items, with p_HasNext reporting whether p_NextObject has
 * more.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator3
{
    public final c_IDepEnumerator3 m_IDepEnumerator_new(){
        return this;
    }
    public abstract boolean p_HasNext();
    public abstract c_ConsoleEntry p_NextObject();
}
