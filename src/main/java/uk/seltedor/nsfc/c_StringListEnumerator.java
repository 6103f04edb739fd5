/*
 * Enumerator for string lists such as c_StringArrayList; both constructors hand off to
 * c_ListEnumerator3.
 */
package uk.seltedor.nsfc;

class c_StringListEnumerator extends c_ListEnumerator3{
	public final c_StringListEnumerator m_StringListEnumerator_new(c_IList3 t_lst){
		super.m_ListEnumerator_new(t_lst);
		return this;
	}
	public final c_StringListEnumerator m_StringListEnumerator_new2(){
		super.m_ListEnumerator_new2();
		return this;
	}
}
