/*
 * Maps a product type code string to the factory that builds that kind of product. One lazily
 * created instance holds a factory for each supported code, all built once in its constructor, so
 * repeated lookups share those objects. Unrecognised codes get a fresh null factory instead.
 */
package uk.seltedor.nsfc;

/***
 * Provides the factory for each product type of a products tweak file
 *
 */
class c_ProductFactoryFactory
{

	// Producer
	c_ProductBuxFactory m_buxFactory;
	c_ProductSoftCardFactory m_softCardFactory;
	ProductHardCardFactory m_hardCardFactory;
	c_ProductSoftCardPackFactory m_softCardPackFactory;
	ProductHardCardPackFactory m_hardCardPackFactory;
	c_ProductSpecialFactory m_specialFactory;
	ProductUrlCardPackFactory m_urlCardPackFactory;
	ProductWatchAdFactory m_watchAdFactory;
	
	// Singleton instance
	static c_ProductFactoryFactory m_inst;
	
	/**
	 * The first call creates the instance and later calls return that same one.
	 */
	public static c_ProductFactoryFactory m_Inst2() {
		if (m_inst == null) {
			m_inst = new c_ProductFactoryFactory().m_ProductFactoryFactory_new();
		}
		return m_inst;
	}
	
	/**
	 * Builds every per-type factory up front. p_GetFactory only reads these fields, so a field
	 * left unset here would be returned as null for its code.
	 */
	public final c_ProductFactoryFactory m_ProductFactoryFactory_new()
	{
		m_buxFactory = (new c_ProductBuxFactory()).m_ProductBuxFactory_new();
		m_softCardFactory = (new c_ProductSoftCardFactory()).m_ProductSoftCardFactory_new();
		m_hardCardFactory = (new ProductHardCardFactory()).initProductHardCardFactory();
		m_softCardPackFactory = (new c_ProductSoftCardPackFactory()).m_ProductSoftCardPackFactory_new();
		m_hardCardPackFactory = (new ProductHardCardPackFactory()).initProductHardCardPackFactory();
		m_specialFactory = (new c_ProductSpecialFactory()).m_ProductSpecialFactory_new();
		m_urlCardPackFactory = (new ProductUrlCardPackFactory()).newProductUrlCardPackFactory();
		m_watchAdFactory = (new ProductWatchAdFactory()).newProductWatchAdFactory();
		
		return this;
	}
	
	/***
	 * Returns the applicable IProductFactory for generating Products from TweakCategories
	 * @param pType
	 * @return
	 */
	public final c_IProductFactory p_GetFactory(String pType) {
		// Codes are matched as exact strings, so "02" or " 2" falls through to the null factory.
		c_IProductFactory temp = null;
		if(pType.compareTo("3") == 0) {
			temp = m_softCardFactory;
		}
		else if(pType.compareTo("4") == 0) {
			temp = m_hardCardFactory;
		}
		else if(pType.compareTo("5") == 0) {
			temp = m_softCardPackFactory;
		}
		else if(pType.compareTo("6") == 0) {
			temp = m_hardCardPackFactory;
		}
		else if(pType.compareTo("2") == 0) {
			temp = m_buxFactory;
		}
		else if(pType.compareTo("7") == 0) {
			temp = m_specialFactory;
		}
		else if(pType.compareTo("8") == 0) {
			temp = m_urlCardPackFactory;
		}
		else if(pType.compareTo("9") == 0) {
			temp = m_watchAdFactory;
		}
		// Null type
		else  {
			// Any unmatched code, such as "1" or an empty string, gets a newly built null factory
			// on each call, so the result is never null.
			temp = (new c_ProductNullFactory()).m_ProductNullFactory_new();
		}
		return temp;
	}
}
