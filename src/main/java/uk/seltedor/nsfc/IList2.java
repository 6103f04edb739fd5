package uk.seltedor.nsfc;

/**
 * Abstract list of ConsoleEntry values with addFirst, insert and removeAt left to subclasses.
 */
abstract class IList2 extends ICollection2
{
    int modCount;
    IList2(){
        modCount=0;
    }
    public final IList2 initIList(){
        super.initICollection();
        return this;
    }
    public abstract boolean addFirst(c_ConsoleEntry p_item);
    @Override
    public IDepEnumerator3 enumerator(){
        // Each call builds a fresh ListEnumerator2 over this list.
        return new ListEnumerator2().initListEnumerator(this);
    }
    public abstract c_ConsoleEntry get(int p_index);
    public abstract void insert(int p_index,c_ConsoleEntry p_value);
    /**
     * Accepts 0 to size-1 only; with size 2, index 2 throws with message "2 is not 0<=index<2".
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
    public abstract c_ConsoleEntry removeAt(int p_index);
}
