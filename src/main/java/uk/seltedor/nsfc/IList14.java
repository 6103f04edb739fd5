package uk.seltedor.nsfc;

/**
 * Abstract list of TFixture values with adding at either end, insertion, search and removal left
 * to subclasses.
 */
abstract class IList14 extends ICollection14
{
    int modCount;
    IList14(){
        modCount=0;
    }
    public final IList14 initIList(){
        super.initICollection();
        return this;
    }
    public abstract boolean addFirst(TFixture p_item);
    public abstract boolean addLast(TFixture p_item);
    @Override
    public IDepEnumerator9 enumerator(){
        // Each call builds a fresh ListEnumerator11 over this list.
        return new ListEnumerator11().initListEnumerator(this);
    }
    public abstract TFixture get(int p_index);
    public abstract int indexOf(TFixture p_value);
    public abstract void insert(int p_index,TFixture p_value);
    /**
     * Only 0 to size-1 passes: with size 5, index 5 throws. This check does not cover insert,
     * whose accepted range is set by subclasses.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
    public abstract TFixture removeAt(int p_index);
}
