/*
 * Abstract indexed list of c_ConsoleEntry items that adds at the front, inserts and removes by
 * position, and enumerates through a new c_ListEnumerator2 bound to itself.
 */
package uk.seltedor.nsfc;

abstract class c_IList2 extends c_ICollection2
{
    int m_modCount;
    c_IList2(){
        m_modCount=0;
    }
    public final c_IList2 m_IList_new(){
        super.m_ICollection_new();
        return this;
    }
    public abstract boolean p_AddFirst(c_ConsoleEntry p_item);
    @Override
    public c_IDepEnumerator3 p_Enumerator(){
        return new c_ListEnumerator2().m_ListEnumerator_new(this);
    }
    public abstract c_ConsoleEntry p_Get6(int p_index);
    public abstract void p_Insert(int p_index,c_ConsoleEntry p_value);
    /**
     * With 3 entries, 0 to 2 pass; 3 or -1 throws, with both numbers in the message.
     */
    public void p_RangeCheck(int p_index){
        int l_size=p_Size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
    public abstract c_ConsoleEntry p_RemoveAt(int p_index);
}
