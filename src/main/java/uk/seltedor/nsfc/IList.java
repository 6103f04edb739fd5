package uk.seltedor.nsfc;

/**
 * Abstract list of Command values; subclasses supply get and size.
 */
abstract class IList extends ICollection
{
    int modCount;
    IList(){
        modCount=0;
    }
    public final IList initIList(){
        super.initICollection();
        return this;
    }
    @Override
    public IDepEnumerator2 enumerator(){
        // Each call builds a fresh ListEnumerator bound to this list.
        return new ListEnumerator().initListEnumerator(this);
    }
    public abstract Command get(int p_index);
    /**
     * Accepts only 0 to size-1: with size 3, index 3 throws, and an empty list rejects every
     * index.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
}
