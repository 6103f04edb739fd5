/*
 * Growable array list of c_FacePrototype values, held in m_elements[0] to m_size-1. The empty
 * constructor leaves no room, and m_ArrayList_new then allocates ten slots. p_Add60 appends and
 * p_Get6 reads back by index.
 */
package uk.seltedor.nsfc;

class c_ArrayList43 extends c_IList43{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public c_ArrayList43(){
	}
	public final c_ArrayList43 m_ArrayList_new(){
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
			// Example: 38 slots become 38*3/2+1 = 58.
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
	public final c_FacePrototype p_Get6(int t_index){
		// Checked first so that the unchecked cast reads only a used slot.
		this.p_RangeCheck(t_index);
		return (c_FacePrototype)this.m_elements[t_index];
	}
	public final boolean p_Add60(c_FacePrototype t_o){
		// Called with m_size+1, so growth follows the half-plus-one rule.
		if(this.m_size+1>bb_std_lang.length(this.m_elements)){
			this.p_EnsureCapacity(this.m_size+1);
		}
		this.m_elements[this.m_size]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
}
