/*
 * Abstract indexed list of tweak values; subclasses add items at the end and read them by index,
 * while this class supplies enumeration and bounds checking.
 */
package uk.seltedor.nsfc;

abstract class c_IList21 extends c_ICollection21
{
    int m_modCount;
    c_IList21(){
        m_modCount=0;
    }
    public final c_IList21 m_IList_new(){
        super.m_ICollection_new();
        return this;
    }
    public abstract boolean p_AddLast(c_TweakValue p_item);
    @Override
    public c_IDepEnumerator13 p_Enumerator(){
        return new c_ListEnumerator15().m_ListEnumerator_new(this);
    }
    public abstract c_TweakValue p_Get6(int p_index);
    /**
     * Throws with the bad index and the current size in the message, for example "-1 is not
     * 0<=index<2".
     */
    public void p_RangeCheck(int p_index){
        int l_size=p_Size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
