/*
 * Per-product record of a purchase count and a saved match value, both 0 on creation.
 */
package uk.seltedor.nsfc;

class SavedProdEntry
{
	public final SavedProdEntry m_SavedProdEntry_new()
	{
		return this;
	}

	int m_purchaseCount=0;
	int m_savedMatch=0;
}
