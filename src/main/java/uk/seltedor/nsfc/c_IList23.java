/*
 * Abstract indexed list of c_AudioFade items that appends, reads, removes by position and finds an
 * item's index; p_RangeCheck guards positions against p_Size.
 */
package uk.seltedor.nsfc;

abstract class c_IList23 extends c_ICollection23
{
    int m_modCount;
    c_IList23(){
        m_modCount=0;
    }
    public final c_IList23 m_IList_new(){
        super.m_ICollection_new();
        return this;
    }
    public abstract boolean p_AddLast39(c_AudioFade p_item);
    public abstract c_AudioFade p_Get6(int p_index);
    /**
     * An empty list fails every index; with 1 fade, only 0 passes.
     */
    public void p_RangeCheck(int p_index){
        int l_size=p_Size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
    public abstract c_AudioFade p_RemoveAt(int p_index);
	public abstract int p_IndexOf(c_AudioFade t_o);
}
