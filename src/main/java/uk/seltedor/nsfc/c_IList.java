/*
 * Abstract indexed list of Command objects; p_Enumerator binds a new c_ListEnumerator to this
 * list, and p_RangeCheck tests indexes against p_Size.
 */
package uk.seltedor.nsfc;

abstract class c_IList extends c_ICollection
{
    int m_modCount;
    c_IList(){
        m_modCount=0;
    }
    public final c_IList m_IList_new(){
        super.m_ICollection_new();
        return this;
    }
    @Override
    public c_IDepEnumerator2 p_Enumerator(){
        return new c_ListEnumerator().m_ListEnumerator_new(this);
    }
    public abstract Command p_Get6(int p_index);
    /**
     * With size 3, index 3 or -1 throws; 0 through 2 pass.
     */
    public void p_RangeCheck(int p_index){
        int l_size=p_Size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
