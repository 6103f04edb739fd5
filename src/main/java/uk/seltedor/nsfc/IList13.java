package uk.seltedor.nsfc;

/**
 * Abstract list of StringMap6 values; subclasses supply addLast and get.
 */
abstract class IList13 extends ICollection13
{
    int modCount;
    IList13(){
        modCount=0;
    }
    public final IList13 initIList(){
        super.initICollection();
        return this;
    }
    public abstract boolean addLast(StringMap6 p_item);
    @Override
    public IDepEnumerator8 enumerator(){
        // Each call builds a fresh ListEnumerator10 over this list.
        return new ListEnumerator10().initListEnumerator(this);
    }
    public abstract StringMap6 get(int p_index);
    /**
     * Valid range is 0 to size-1; with size 4, index -1 or 4 throws c_IndexOutOfBoundsException.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
