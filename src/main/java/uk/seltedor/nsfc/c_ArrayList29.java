package uk.seltedor.nsfc;

class c_ArrayList29 extends c_IList29{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public c_ArrayList29(){
	}
	public final c_ArrayList29 m_ArrayList_new(){
		super.m_IList_new();
		this.m_elements=new Object[10];
		return this;
	}
	@Override
	public final int p_Size(){
		return this.m_size;
	}
	@Override
	public final Messages p_Get6(int t_index){
		this.p_RangeCheck(t_index);
		return (Messages)this.m_elements[t_index];
	}
	/**
	 * Takes out the element at t_index and moves the later ones down one.
	 */
	public final Messages p_RemoveAt(int t_index){
		this.p_RangeCheck(t_index);
		Messages t_old=(Messages)this.m_elements[t_index];
		for(int t_i=t_index;t_i<this.m_size-1;t_i=t_i+1){
			this.m_elements[t_i]=this.m_elements[t_i+1];
		}
		this.m_size-=1;
		this.m_elements[this.m_size]=null;
		this.m_modCount+=1;
		return t_old;
	}
	@Override
	public c_IDepEnumerator20 p_Enumerator(){
		return (new c_ArrayListEnumerator19()).m_ArrayListEnumerator_new(this);
	}
}
