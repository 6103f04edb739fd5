/*
 * Ring buffer of tweens, indexed relative to m__first.
 */
package uk.seltedor.nsfc;

class c_Deque extends Object
{
	int m__last;
	int m__first;
	int m__capacity;
	BaseTween[] m__data=new BaseTween[4];
	
	public final c_Enumerator3 p_ObjectEnumerator()
	{
		return new c_Enumerator3().m_Enumerator_new(this);
	}
	public final int p_Length2()
	{
		if(m__last>=m__first){
			return m__last-m__first;
		}else{
			// Wrapped case: capacity 4, first 3 and last 1 give 4-3+1 = 2 items.
			return m__capacity-m__first+m__last;
		}
	}
	public final BaseTween p_Get6(int t_index)
	{
		return m__data[(t_index+m__first)%m__capacity];
	}
}
