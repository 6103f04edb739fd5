package uk.seltedor.nsfc;

/**
 * Abstract list of PackCounter values; subclasses supply addLast and get.
 */
abstract class IList19 extends ICollection19
{
    int modCount;
    IList19(){
        modCount=0;
    }
    public final IList19 initIList(){
        super.initICollection();
        return this;
    }
    public abstract boolean addLast(c_PackCounter p_item);
    @Override
    public IDepEnumerator24 enumerator(){
        // Each call builds a fresh ListEnumerator22 over this list.
        return new ListEnumerator22().initListEnumerator(this);
    }
    public abstract c_PackCounter get(int p_index);
    /**
     * Valid range is 0 to size-1; with size 4, index -1 or 4 throws c_IndexOutOfBoundsException.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
