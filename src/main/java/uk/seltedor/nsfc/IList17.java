package uk.seltedor.nsfc;

/**
 * Abstract list of BaseAchievement values; it declares no enumerator override of its own.
 */
abstract class IList17 extends ICollection17
{
    int modCount;
    IList17(){
        modCount=0;
    }
    public final IList17 initIList(){
        super.initICollection();
        return this;
    }
    public abstract boolean addLast(c_BaseAchievement p_item);
    public abstract c_BaseAchievement get(int p_index);
    /**
     * Throws unless 0 <= index < size; an empty list rejects index 0.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
