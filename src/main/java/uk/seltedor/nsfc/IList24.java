package uk.seltedor.nsfc;

/**
 * Abstract list of CloudCommand values with only get declared.
 */
abstract class IList24 extends ICollection24
{
    int modCount;
    IList24(){
        modCount=0;
    }
    public final IList24 initIList(){
        super.initICollection();
        return this;
    }
    public abstract c_CloudCommand get(int p_index);
    /**
     * Throws unless 0 <= index < size; an empty list rejects index 0.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
