/*
 * Gathers products into one list without duplicates, keeping first-seen order.
 * m_ProductSelection_new must run first, because p_AppendUnique adds to m_products.
 */
package uk.seltedor.nsfc;

class c_ProductSelection
{
	public c_ProductSelection()
	{
	}
	
	c_List14 m_products=null;
	
	public final c_ProductSelection m_ProductSelection_new()
	{
		this.m_products=new c_List14().m_List_new();
		return this;
	}
	
	public final void p_AppendUnique(c_List14 t_productList)
	{
		c_Enumerator7 iterator=t_productList.p_ObjectEnumerator();
		while(iterator.p_HasNext()){
			c_Product p=iterator.p_NextObject();
			// p_Contains9 decides what counts as a duplicate, including against products added by
			// earlier calls.
			if(!m_products.p_Contains9(p)){
				m_products.p_AddLast24(p);
			}
		}
	}
}
