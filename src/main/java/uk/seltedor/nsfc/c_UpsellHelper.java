/*
 * Singleton that reads upsell settings from Upsell-group tweaks keyed by type plus a suffix, and
 * opens the store for them. Most text and image getters prefer the tweak value and fall back to
 * the store product named by the type's Product tweak. Each getter returns an empty or Blank
 * result while upsells are disabled.
 */
package uk.seltedor.nsfc;

class c_UpsellHelper
{
	static c_UpsellHelper m_inst;

	public static c_UpsellHelper m_Get()
	{
		if (m_inst == null) {
			m_inst = new c_UpsellHelper().m_UpsellHelper_new();
		}
		return m_inst;
	}

	public static boolean m_IsUpsellEnabled()
	{
		// Exact float comparison, so only a tweak value of exactly 1 enables upsells.
		return bb_generated.g_tUpsellGlobal_Enabled.m_value == 1.0f;
	}

	public final c_UpsellHelper m_UpsellHelper_new()
	{
		return this;
	}
	
	public final String p_GetButtonText(String type)
	{
		if (!m_IsUpsellEnabled()) {
			return bb_empty.g_emptyString;
		}
		// Unlike the other text getters, this one has no product fallback, so a missing tweak
		// yields the empty string.
		String value = c_TweakValueString.m_TryGetValue("Upsell", type + "ButtonText", bb_empty.g_emptyString);
		if (value.compareTo(bb_empty.g_emptyString) != 0) {
			return value;
		}
		return bb_empty.g_emptyString;
	}

	public final String p_GetDescription(String type)
	{
		if (!m_IsUpsellEnabled()) {
			return bb_empty.g_emptyString;
		}
		String value = c_TweakValueString.m_TryGetValue("Upsell", type + "Description", bb_empty.g_emptyString);
		if (value.compareTo(bb_empty.g_emptyString) != 0) {
			return value;
		}
		c_Product product = p_GetProduct(type);
		if (product != null) {
			return product.p_GetDescription2();
		}
		return bb_empty.g_emptyString;
	}

	public final String p_GetImage(String type)
	{
		if (!m_IsUpsellEnabled()) {
			return "Blank";
		}
		String value = c_TweakValueString.m_TryGetValue("Upsell", type + "Image", bb_empty.g_emptyString);
		if (value.compareTo(bb_empty.g_emptyString) != 0) {
			return value;
		}
		c_Product product = p_GetProduct(type);
		if (product == null || product.p_GetIconImgKey().compareTo(bb_empty.g_emptyString) == 0) {
			return "Blank";
		}
		return product.p_GetIconImgKey();
	}

	public final c_Product p_GetProduct(String type) {
		// For type Foo the key is FooProduct; an empty or missing value means there is no product.
		String value = c_TweakValueString.m_TryGetValue("Upsell", type + "Product", bb_empty.g_emptyString);
		if (value.compareTo(bb_empty.g_emptyString) != 0) {
			return c_Store.m_Inst2().p_GetProduct(value);
		}
		return null;
	}

	public final int p_GetTab(String type)
	{
		// A missing StoreTab tweak gives -1, and the cast truncates toward zero, so 2.7 becomes
		// tab 2.
		return (int)c_TweakValueFloat.m_TryGetValue("Upsell", type + "StoreTab", -1.0f);
	}

	public final String p_GetTitle(String type)
	{
		if (!m_IsUpsellEnabled()) {
			return bb_empty.g_emptyString;
		}
		String value = c_TweakValueString.m_TryGetValue("Upsell", type + "Title", bb_empty.g_emptyString);
		if (value.compareTo(bb_empty.g_emptyString) != 0) {
			return value;
		}
		c_Product product = p_GetProduct(type);
		if (product != null) {
			return product.p_GetTitle2();
		}
		return bb_empty.g_emptyString;
	}
	
	public final boolean p_IsUpsellActive(String type)
	{
		if (!m_IsUpsellEnabled()) {
			return false;
		}
		c_Product product = p_GetProduct(type);
		if (product != null && c_TScreen_Store.m_CanShowProduct(product)) {
			return true;
		}
		// Without a product the store can show, the upsell still counts as active when a positive
		// store tab is set.
		return p_GetTab(type) > 0;
	}

	public final boolean p_OpenUpsell(String type)
	{
		if (!m_IsUpsellEnabled()) {
			return false;
		}
		c_Product product = p_GetProduct(type);
		// Falls back to the set tab when there is no product or the store can't be set up for it.
		if (product != null && c_TScreen_Store.m_SetUpForProduct(product)) {
			return true;
		}
		int tab = p_GetTab(type);
		return tab > 0 && c_TScreen_Store.m_SetUpForTab(tab);
	}
}
