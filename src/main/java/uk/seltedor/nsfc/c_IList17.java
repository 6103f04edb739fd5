/*
 * Abstract indexed list of c_BaseAchievement entries with appends and positional reads;
 * p_RangeCheck validates positions against p_Size.
 */
package uk.seltedor.nsfc;

abstract class c_IList17 extends c_ICollection17
{
    int m_modCount;
    c_IList17(){
        m_modCount=0;
    }
    public final c_IList17 m_IList_new(){
        super.m_ICollection_new();
        return this;
    }
    public abstract boolean p_AddLast(c_BaseAchievement p_item);
    public abstract c_BaseAchievement p_Get6(int p_index);
    /**
     * With 6 entries, 5 passes and 6 throws.
     */
    public void p_RangeCheck(int p_index){
        int l_size=p_Size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
