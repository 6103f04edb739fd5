package uk.seltedor.nsfc;

/**
 * Abstract list of IntObject values with only get and removeAt declared.
 */
abstract class IList11 extends ICollection11
{
    int modCount;
    IList11(){
        modCount=0;
    }
    public final IList11 initIList(){
        super.initICollection();
        return this;
    }
    public abstract IntObject get(int p_index);
    /**
     * Throws unless 0 <= index < size; with size 0 every index, including 0, is rejected.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
    public abstract IntObject removeAt(int p_index);
}
