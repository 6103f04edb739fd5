/*
 * Built once from the store: it keeps only products that are ProductHard instances, in store
 * enumeration order.
 */
package uk.seltedor.nsfc;

class c_ProductSelector
{
	public c_ProductSelector()
	{
	}

	c_List14 m_products=null;
	
	public final c_ProductSelector m_ProductSelector_new()
	{
		this.m_products=new c_List14().m_List_new();
		c_Enumerator7 iterator=c_Store.m_Inst2().p_GetAllProducts().p_ObjectEnumerator();
		while(iterator.p_HasNext()){
			// bb_std_lang.as yields null for products that are not ProductHard, and these are
			// skipped.
			ProductHard productHard=bb_std_lang.as(ProductHard.class,iterator.p_NextObject());
			if(productHard!=null)
			{
				m_products.p_AddLast24(productHard);
			}
		}
		return this;
	}
}
