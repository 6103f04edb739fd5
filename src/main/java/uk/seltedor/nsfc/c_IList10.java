/*
 * Abstract indexed list of c_Person_Player on top of c_ICollection10; subclasses give positional
 * access, lookup and removal, while p_Enumerator hands back a new c_ListEnumerator8 bound to this
 * list.
 */
package uk.seltedor.nsfc;

abstract class c_IList10 extends c_ICollection10
{
    int m_modCount;
    c_IList10(){
        m_modCount=0;
    }
    public final c_IList10 m_IList_new(){
        super.m_ICollection_new();
        return this;
    }
    public abstract boolean p_AddLast19(c_Person_Player p_item);
    @Override
    public c_IDepEnumerator6 p_Enumerator(){
        return new c_ListEnumerator8().m_ListEnumerator_new(this);
    }
    public abstract c_Person_Player p_Get6(int p_index);
    public abstract c_Person_Player p_GetFirst();
    public abstract int p_IndexOf(c_Person_Player p_value);
    /**
     * Reads p_Size on each call, so the bound follows the list as it grows or shrinks; an empty
     * list rejects every index, even 0.
     */
    public void p_RangeCheck(int p_index){
        int l_size=p_Size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
    public abstract c_Person_Player p_RemoveAt(int p_index);
    public abstract c_Person_Player p_RemoveLast();
}
