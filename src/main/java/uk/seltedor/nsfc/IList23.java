package uk.seltedor.nsfc;

/**
 * Abstract list of AudioFade values with addLast, get and removeAt declared.
 */
abstract class IList23 extends ICollection23
{
    int modCount;
    IList23(){
        modCount=0;
    }
    public final IList23 initIList(){
        super.initICollection();
        return this;
    }
    public abstract boolean addLast(c_AudioFade p_item);
    public abstract c_AudioFade get(int p_index);
    /**
     * Throws unless 0 <= index < size; with size 1 only index 0 passes.
     */
    public void rangeCheck(int p_index){
        int l_size=size();
        if(p_index<0 || p_index>=l_size)
        throw new c_IndexOutOfBoundsException().m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(p_index)+" is not 0<=index<"+String.valueOf(l_size),null);
    }
    public abstract c_AudioFade removeAt(int p_index);
}
