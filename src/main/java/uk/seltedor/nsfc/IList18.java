package uk.seltedor.nsfc;

/**
 * Abstract list of AdMeta values with only get declared.
 */
abstract class IList18 extends ICollection18
{
    int modCount;
    IList18(){
        modCount=0;
    }
    public final IList18 initIList(){
        super.initICollection();
        return this;
    }
    public abstract c_AdMeta get(int p_index);
    /**
     * Throws unless 0 <= index < size; an empty list rejects index 0.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
