package uk.seltedor.nsfc;

/**
 * Abstract list of c_TClub values: subclasses supply add and get, and this class adds enumeration
 * and an index check against p_Size.
 */
abstract class c_IList8 extends c_ICollection8{
	int m_modCount=0;
	public c_IList8(){
	}
	public final c_IList8 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract boolean p_AddLast17(c_TClub t_o);
	public abstract c_TClub p_Get6(int t_index);
	@Override
	public c_IDepEnumerator16 p_Enumerator(){
		// Each call builds a fresh c_ListEnumerator6 over this list.
		return (new c_ListEnumerator6()).m_ListEnumerator_new(this);
	}
	/**
	 * Valid indexes run from 0 to size-1; any other index throws c_IndexOutOfBoundsException.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=this.p_Size();
		// With size 3, indexes 0 to 2 pass and 3 throws.
		if(t_index<0 || t_index>=t_size){
			throw (new c_IndexOutOfBoundsException()).m_IndexOutOfBoundsException_new("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size),null);
		}
	}
}
