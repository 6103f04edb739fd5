package uk.seltedor.nsfc;

/**
 * Abstract list of c_FacePrototype values: subclasses supply get, and this class adds only an
 * index check against p_Size.
 */
abstract class c_IList43 extends c_ICollection43{
	int m_modCount=0;
	public c_IList43(){
	}
	public final c_IList43 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_FacePrototype p_Get6(int t_index);
	/**
	 * Valid indexes run from 0 to size-1; any other index throws c_IndexOutOfBoundsException.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=this.p_Size();
		// With size 1, only index 0 passes; -1 and 1 throw.
		if(t_index<0 || t_index>=t_size){
			throw (new c_IndexOutOfBoundsException()).m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size),null);
		}
	}
}
