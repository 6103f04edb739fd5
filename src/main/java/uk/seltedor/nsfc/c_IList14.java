/*
 * Abstract indexed list of c_TFixture that appends, reads by index and finds an item's position;
 * each p_Enumerator call binds a new c_ListEnumerator11 to it.
 */
package uk.seltedor.nsfc;

abstract class c_IList14 extends c_ICollection14
{
    int m_modCount;
    c_IList14(){
        m_modCount=0;
    }
    public final c_IList14 m_IList_new(){
        super.m_ICollection_new();
        return this;
    }
    public abstract boolean p_AddLast22(c_TFixture p_item);
    @Override
    public c_IDepEnumerator9 p_Enumerator(){
        return new c_ListEnumerator11().m_ListEnumerator_new(this);
    }
    public abstract c_TFixture p_Get6(int p_index);
    public abstract int p_IndexOf3(c_TFixture p_value);
    /**
     * Bounds come from p_Size at call time: with 10 fixtures, 9 passes and 10 throws.
     */
    public void p_RangeCheck(int p_index){
        int l_size=p_Size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
