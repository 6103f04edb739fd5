package uk.seltedor.nsfc;

/**
 * Abstract list of Person_Player values; adding, lookup, searching and removal are left to
 * subclasses.
 */
abstract class IList10 extends ICollection10
{
    int modCount;
    IList10(){
        modCount=0;
    }
    public final IList10 initIList(){
        super.initICollection();
        return this;
    }
    public abstract boolean addLast(c_Person_Player p_item);
    @Override
    public IDepEnumerator6 enumerator(){
        // Each call builds a fresh ListEnumerator8 over this list.
        return new ListEnumerator8().initListEnumerator(this);
    }
    public abstract c_Person_Player get(int p_index);
    public abstract c_Person_Player getFirst();
    public abstract int indexOf(c_Person_Player p_value);
    /**
     * Size is read on every call, so a list that shrank to 2 now rejects index 2. The message
     * reads "2 is not 0<=index<2".
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
    public abstract c_Person_Player removeAt(int p_index);
    public abstract c_Person_Player removeLast();
}
