package uk.seltedor.nsfc;

/**
 * Abstract list of QueuedSound values with only get and removeAt declared.
 */
abstract class IList22 extends ICollection22
{
    int modCount;
    IList22(){
        modCount=0;
    }
    public final IList22 initIList(){
        super.initICollection();
        return this;
    }
    public abstract c_QueuedSound get(int p_index);
    /**
     * Throws unless 0 <= index < size; with size 1 only index 0 passes.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
    public abstract c_QueuedSound removeAt(int p_index);
}
