/*
 * Abstract indexed list of c_StringMap6 maps with appending and positional reads; p_Enumerator
 * builds a new c_ListEnumerator10 over this list on each call.
 */
package uk.seltedor.nsfc;

abstract class c_IList13 extends c_ICollection13
{
    int m_modCount;
    c_IList13(){
        m_modCount=0;
    }
    public final c_IList13 m_IList_new(){
        super.m_ICollection_new();
        return this;
    }
    public abstract boolean p_AddLast21(c_StringMap6 p_item);
    @Override
    public c_IDepEnumerator8 p_Enumerator(){
        return new c_ListEnumerator10().m_ListEnumerator_new(this);
    }
    public abstract c_StringMap6 p_Get6(int p_index);
    /**
     * Throws unless 0 <= index < size; an index equal to the size, such as 4 in a four-item list,
     * fails.
     */
    public void p_RangeCheck(int p_index){
        int l_size=p_Size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
