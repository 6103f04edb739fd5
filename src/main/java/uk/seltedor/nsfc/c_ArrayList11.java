package uk.seltedor.nsfc;

class c_ArrayList11 extends c_IList11{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public c_ArrayList11(){
	}
	public final c_ArrayList11 m_ArrayList_new(){
		super.m_IList_new();
		this.m_elements=new Object[10];
		return this;
	}
	/**
	 * Grows the storage by half plus one, or to t_minCapacity when that is more.
	 */
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(this.m_elements);
		if(t_minCapacity>t_oldCapacity){
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			Object[] t_newElements=new Object[t_newCapacity];
			for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
				t_newElements[t_i]=this.m_elements[t_i];
			}
			this.m_elements=t_newElements;
		}
	}
	@Override
	public final int p_Size(){
		return this.m_size;
	}
	@Override
	public final IntObject p_Get6(int t_index){
		this.p_RangeCheck(t_index);
		return (IntObject)this.m_elements[t_index];
	}
	/**
	 * Takes out the element at t_index and moves the later ones down one.
	 */
	public final IntObject p_RemoveAt(int t_index){
		this.p_RangeCheck(t_index);
		IntObject t_old=(IntObject)this.m_elements[t_index];
		for(int t_i=t_index;t_i<this.m_size-1;t_i=t_i+1){
			this.m_elements[t_i]=this.m_elements[t_i+1];
		}
		this.m_size-=1;
		this.m_elements[this.m_size]=null;
		this.m_modCount+=1;
		return t_old;
	}
	public final boolean p_Add22(IntObject t_o){
		if(this.m_size+1>bb_std_lang.length(this.m_elements)){
			this.p_EnsureCapacity(this.m_size+1);
		}
		this.m_elements[this.m_size]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
	/**
	 * Takes out the first element holding the same value as t_o; false when there is none.
	 */
	public final boolean p_Remove7(IntObject t_o){
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			if(((IntObject)this.m_elements[t_i]).equals2(t_o)){
				this.p_RemoveAt(t_i);
				return true;
			}
		}
		return false;
	}
}
